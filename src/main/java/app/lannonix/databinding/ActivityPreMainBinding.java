/*
 * Abstract binding for a layout with no variables or named views; it only forwards its arguments
 * to ViewDataBinding.
 */
package app.lannonix.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityPreMainBinding extends ViewDataBinding {
  protected ActivityPreMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
