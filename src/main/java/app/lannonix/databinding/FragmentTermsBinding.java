/*
 * Declares the typed handle for R.layout.fragment_terms: a public check box and button plus the
 * bindable TermsConditionsViewModel. Every inflate and bind overload passes that same layout id to
 * ViewDataBinding.inflateInternal or bind. The concrete subclass chosen there supplies
 * setViewModel and the view updates.
 */
package app.lannonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.lannonix.R;
import app.viewmodels.TermsConditionsViewModel;

public abstract class FragmentTermsBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox check;

  @NonNull
  public final Button test;

  @Bindable
  protected TermsConditionsViewModel mViewModel;

  protected FragmentTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox check, Button test) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.test = test;
  }

  /**
   * Implemented by the concrete subclass, which stores the model in mViewModel and schedules a
   * rebind; getViewModel only returns that field.
   */
  public abstract void setViewModel(@Nullable TermsConditionsViewModel viewModel);

  @Nullable
  public TermsConditionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Overloads without a component fill it from DataBindingUtil.getDefaultComponent(); the
    // overloads marked deprecated take it from the caller instead.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentTermsBinding>inflateInternal(inflater, R.layout.fragment_terms, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root view is created unattached and the caller must add
    // it to a container.
    return ViewDataBinding.<FragmentTermsBinding>inflateInternal(inflater, R.layout.fragment_terms, null, false, component);
  }

  public static FragmentTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTermsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTermsBinding)bind(component, view, R.layout.fragment_terms);
  }
}
