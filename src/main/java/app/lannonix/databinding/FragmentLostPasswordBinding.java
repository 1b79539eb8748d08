/*
 * Abstract base binding for the fragment_lost_password layout. It holds final references to six of
 * its views, a bindable ZaboravljenaLozinkaViewmodel field, and static factories that inflate or
 * bind that layout. All factories resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_lost_password, and the non-deprecated overloads supply the default component.
 * setViewModel is abstract, so storing the view model and triggering a rebind is left to the
 * concrete subclass.
 */
package app.lannonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.lannonix.R;
import app.viewmodels.ZaboravljenaLozinkaViewmodel;

public abstract class FragmentLostPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button button2;

  @NonNull
  public final AppCompatEditText editText2;

  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final View view;

  @Bindable
  protected ZaboravljenaLozinkaViewmodel mViewModel;

  /**
   * The view arguments are stored in the order given, so a subclass must pass them in exactly this
   * order.
   */
  protected FragmentLostPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button2, AppCompatEditText editText2, LinearLayout frameLayout, ImageView imageView2,
      TextView textView3, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button2 = button2;
    this.editText2 = editText2;
    this.frameLayout = frameLayout;
    this.imageView2 = imageView2;
    this.textView3 = textView3;
    this.view = view;
  }

  public abstract void setViewModel(@Nullable ZaboravljenaLozinkaViewmodel viewModel);

  @Nullable
  public ZaboravljenaLozinkaViewmodel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLostPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLostPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLostPasswordBinding>inflateInternal(inflater, R.layout.fragment_lost_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLostPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLostPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<FragmentLostPasswordBinding>inflateInternal(inflater, R.layout.fragment_lost_password, null, false, component);
  }

  public static FragmentLostPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLostPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_lost_password rather than inflating a new one.
    return (FragmentLostPasswordBinding)bind(component, view, R.layout.fragment_lost_password);
  }
}
