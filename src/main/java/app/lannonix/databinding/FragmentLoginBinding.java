/*
 * Abstract base binding for the fragment_login layout. It holds final references to the layout's
 * views, the bindable LoginViewModel field, and static factories that inflate or bind the layout.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_login, and
 * the overloads without a component pass DataBindingUtil.getDefaultComponent(). setViewModel is
 * left abstract so the concrete binding can mark its own dirty state and rebind.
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
import app.viewmodels.LoginViewModel;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editText2;

  @NonNull
  public final AppCompatEditText editText5;

  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView register;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final View view;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks. The view arguments
   * are stored in the order given, so a subclass must pass them in exactly this order.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editText2, AppCompatEditText editText5, LinearLayout frameLayout,
      ImageView imageView2, Button loginButton, TextView register, TextView textView2,
      TextView textView3, TextView textView4, TextView textView6, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText2 = editText2;
    this.editText5 = editText5;
    this.frameLayout = frameLayout;
    this.imageView2 = imageView2;
    this.loginButton = loginButton;
    this.register = register;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.view = view;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from the fragment_login layout rather than inflating a new
    // one.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
