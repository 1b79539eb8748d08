/*
 * Abstract binding for the avatar screen that exposes its image view and save button and holds the
 * view model that subclasses bind. Setting the model is left to the implementation, while the
 * getter returns the stored field, null before any assignment.
 */
package app.lannonix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodels.ActivityAvatarViewModel;

public abstract class ActivityAvatarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final Button saveButton;

  @Bindable
  protected ActivityAvatarViewModel mViewModel;

  protected ActivityAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, Button saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.saveButton = saveButton;
  }

  public abstract void setViewModel(@Nullable ActivityAvatarViewModel viewModel);

  @Nullable
  public ActivityAvatarViewModel getViewModel() {
    return mViewModel;
  }
}
