/*
 * Declares the typed handle for R.layout.sidebar: seven public views, including a SwitchCompat,
 * and the bindable ActivityMainViewModel. Static inflate and bind entry points are all tied to
 * that layout id. The view fields are final and set once by the constructor from the subclass's
 * slot array. setViewModel is left to that subclass, which stores the model and schedules the view
 * updates.
 */
package app.lannonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.lannonix.R;
import app.viewmodels.ActivityMainViewModel;

public abstract class SidebarBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView korisnickoIme;

  @NonNull
  public final SwitchCompat switch1;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @Bindable
  protected ActivityMainViewModel mViewModel;

  /**
   * Takes the views in a fixed order that the subclass fills from its slot array, so parameter
   * order and slot numbers must stay in agreement.
   */
  protected SidebarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView6, TextView korisnickoIme, SwitchCompat switch1, TextView textView10,
      TextView textView9, View view5, View view6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView6 = imageView6;
    this.korisnickoIme = korisnickoIme;
    this.switch1 = switch1;
    this.textView10 = textView10;
    this.textView9 = textView9;
    this.view5 = view5;
    this.view6 = view6;
  }

  public abstract void setViewModel(@Nullable ActivityMainViewModel viewModel);

  @Nullable
  public ActivityMainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SidebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SidebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated root is added to parent; with false, parent only
    // supplies layout parameters.
    return ViewDataBinding.<SidebarBinding>inflateInternal(inflater, R.layout.sidebar, parent, attachToParent, component);
  }

  @NonNull
  public static SidebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root gets no layout parameters from a container and is not attached.
    return ViewDataBinding.<SidebarBinding>inflateInternal(inflater, R.layout.sidebar, null, false, component);
  }

  public static SidebarBinding bind(@NonNull View view) {
    // Binds an already inflated sidebar view rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SidebarBinding bind(@NonNull View view, @Nullable Object component) {
    return (SidebarBinding)bind(component, view, R.layout.sidebar);
  }
}
