/*
 * Abstract binding base for a layout exposing one WebView, which a subclass finds in the inflated
 * hierarchy and passes to the constructor to keep in webview.
 */
package app.lannonix.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPocetnaV2Binding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  protected FragmentPocetnaV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }
}
