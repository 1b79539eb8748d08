/*
 * Abstract binding base for the registration layout. It keeps final references to three numbered
 * buttons plus registerButton, five editable text fields, five labels, an image, the LinearLayout
 * named frameLayout and a plain view, all handed in by a subclass through one constructor, along
 * with the bound RegisterViewModel. FragmentRegister inflates this binding, sets its view model
 * and attaches its own click handler to registerButton.
 */
package app.lannonix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodels.RegisterViewModel;

public abstract class FragmentRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button button5;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatEditText editText2;

  @NonNull
  public final AppCompatEditText editText3;

  @NonNull
  public final AppCompatEditText editText4;

  @NonNull
  public final AppCompatEditText editText5;

  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final View view;

  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the views are assigned unchanged, so
   * each argument position must match the field it lands in.
   */
  protected FragmentRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button3, Button button4, Button button5, AppCompatEditText editText,
      AppCompatEditText editText2, AppCompatEditText editText3, AppCompatEditText editText4,
      AppCompatEditText editText5, LinearLayout frameLayout, ImageView imageView2,
      Button registerButton, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.editText = editText;
    this.editText2 = editText2;
    this.editText3 = editText3;
    this.editText4 = editText4;
    this.editText5 = editText5;
    this.frameLayout = frameLayout;
    this.imageView2 = imageView2;
    this.registerButton = registerButton;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.view = view;
  }

  /**
   * getViewModel only reads mViewModel, so an implementation that does not write that field leaves
   * the getter returning null.
   */
  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }
}
