/*
 * Abstract binding for a screen that holds a WebView and a view model. The implementation supplies
 * setViewModel, while getViewModel returns the stored field, null before any assignment.
 */
package app.lannonix.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodels.TekstViewModelNew;

public abstract class ActivityTekstNewBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  @Bindable
  protected TekstViewModelNew mViewModel;

  protected ActivityTekstNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  public abstract void setViewModel(@Nullable TekstViewModelNew viewModel);

  @Nullable
  public TekstViewModelNew getViewModel() {
    return mViewModel;
  }
}
