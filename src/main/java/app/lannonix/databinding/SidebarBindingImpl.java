/*
 * Keeps the sidebar in step with the User held in an ActivityMainViewModel's loggedUser LiveData.
 * It shows the image through slikaAutora, the username, the email, a label chosen between two
 * literals, and a switch checked from getAppNotifications that is visible only while a user is
 * present. setViewModel, invalidateAll and LiveData changes set bits in mDirtyFlags;
 * executeBindings takes and clears them, derives every shown value from one read of the user and
 * pushes them to the views. Clicks on the image, the label and the switch call goToAvatar,
 * loginLogout and updateNotifications on the model current at click time.
 */
package app.lannonix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lannonix.BR;
import app.lannonix.R;
import app.lannonix.generated.callback.OnClickListener;

public class SidebarBindingImpl extends SidebarBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // view5 and view6 are found by id and placed in slots 6 and 7; the other slots come from
    // layout tags, which is why only those views get setTag(null) below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view5, 6);
    sViewsWithIds.put(R.id.view6, 7);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @Nullable
  private final android.view.View.OnClickListener mCallback4;

  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  @Nullable
  private final android.view.View.OnClickListener mCallback3;

  /**
   * Every bit is set at first, but invalidateAll in the constructor replaces the value with 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public SidebarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: 0 the root ConstraintLayout, 1 the image, 2 the name text, 3 and 4 the email
    // and label texts, 5 the switch, 6 and 7 the plain views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private SidebarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot, used for loggedUser.
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (androidx.appcompat.widget.SwitchCompat) bindings[5]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (android.view.View) bindings[6]
      , (android.view.View) bindings[7]
      );
    this.imageView6.setTag(null);
    this.korisnickoIme.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.switch1.setTag(null);
    this.textView10.setTag(null);
    this.textView9.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new OnClickListener(this, 3);
    mCallback2 = new OnClickListener(this, 1);
    mCallback3 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 alone re-attaches listeners, and because it also lies in the 0x7 mask it refreshes
      // every bound value.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((app.viewmodels.ActivityMainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable app.viewmodels.ActivityMainViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 rebuilds all bound values and re-registers the LiveData, but does not re-attach
      // listeners.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 must match the updateLiveDataRegistration call in executeBindings; a true result
        // makes the binding schedule a rebind.
        return onChangeViewModelLoggedUser((androidx.lifecycle.LiveData<app.service.models.User>) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId BR._all means the LiveData value itself changed; other ids are ignored.
   */
  private boolean onChangeViewModelLoggedUser(androidx.lifecycle.LiveData<app.service.models.User> ViewModelLoggedUser, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear under the lock, so a change during the pass sets new bits and triggers
      // another pass.
      mDirtyFlags = 0;
    }
    int viewModelLoggedUserNotNullViewVISIBLEViewGONE = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoggedUserAppNotifications = false;
    java.lang.Boolean viewModelLoggedUserAppNotifications = null;
    app.service.models.User viewModelLoggedUserGetValue = null;
    app.viewmodels.ActivityMainViewModel viewModel = mViewModel;
    boolean viewModelLoggedUserNotNull = false;
    java.lang.String viewModelLoggedUserEmail = null;
    java.lang.String viewModelLoggedUserImage = null;
    java.lang.String viewModelLoggedUserUsername = null;
    androidx.lifecycle.LiveData<app.service.models.User> viewModelLoggedUser = null;
    java.lang.String viewModelLoggedUserAndViewModelLoggedUserGetEmailViewModelEmptyString = null;
    java.lang.String viewModelLoggedUserNotNullViewModelLoggedUserUsernameViewModelNiste = null;
    java.lang.String viewModelLoggedUserNotNullViewModelIzlogujSeViewModelUlogujteSeA = null;

    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.loggedUser
          viewModelLoggedUser = viewModel.getLoggedUser();
        }
        // Registering even a null LiveData drops the observer left from a previous view model.
        updateLiveDataRegistration(0, viewModelLoggedUser);


        if (viewModelLoggedUser != null) {
          // read viewModel.loggedUser.getValue()
          viewModelLoggedUserGetValue = viewModelLoggedUser.getValue();
        }
        // viewModel.loggedUser.getValue() != null
        viewModelLoggedUserNotNull = (viewModelLoggedUserGetValue) != (null);
        // read viewModel.loggedUser.getValue() != null ? viewModel.loggedUser.getValue().getAppNotifications() : null
        viewModelLoggedUserAppNotifications = viewModelLoggedUserNotNull ? viewModelLoggedUserGetValue.getAppNotifications() : null;
        // Bits 0x8 to 0x1000 record which side of the user-present test each value takes; they are
        // set only on the local copy and never reach mDirtyFlags.
        if((dirtyFlags & 0x7L) != 0) {
          if(viewModelLoggedUserNotNull) {
                  dirtyFlags |= 0x10L;
                  dirtyFlags |= 0x40L;
                  dirtyFlags |= 0x100L;
                  dirtyFlags |= 0x400L;
          }
          else {
                  dirtyFlags |= 0x8L;
                  dirtyFlags |= 0x20L;
                  dirtyFlags |= 0x80L;
                  dirtyFlags |= 0x200L;
          }
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loggedUser.getValue().getAppNotifications())
        androidxDatabindingViewDataBindingSafeUnboxViewModelLoggedUserAppNotifications = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoggedUserAppNotifications);
        if((dirtyFlags & 0x7L) != 0) {
          if(viewModelLoggedUserNotNull) {
              dirtyFlags |= 0x1000L;
          }
          else {
              dirtyFlags |= 0x800L;
          }
        }


        // read (viewModel.loggedUser.getValue() != null) ? View.VISIBLE : View.GONE
        viewModelLoggedUserNotNullViewVISIBLEViewGONE = ((viewModelLoggedUserNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

        // Email, image and username are read only when their user-present bit was set above, so
        // with no user they stay null and the fallback values are used instead.
        if ((dirtyFlags & 0x40L) != 0) {
            if (viewModelLoggedUserGetValue != null) {
                // read viewModel.loggedUser.getValue().getEmail()
                viewModelLoggedUserEmail = viewModelLoggedUserGetValue.getEmail();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            if (viewModelLoggedUserGetValue != null) {
                // read viewModel.loggedUser.getValue().getImage()
                viewModelLoggedUserImage = viewModelLoggedUserGetValue.getImage();
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {
            if (viewModelLoggedUserGetValue != null) {
                // read viewModel.loggedUser.getValue().getUsername()
                viewModelLoggedUserUsername = viewModelLoggedUserGetValue.getUsername();
            }
        }


        // read (viewModel.loggedUser.getValue() != null) ? viewModel.loggedUser.getValue().getEmail() : ""
        viewModelLoggedUserAndViewModelLoggedUserGetEmailViewModelEmptyString = ((viewModelLoggedUserNotNull) ? (viewModelLoggedUserEmail) : (""));
        // read (viewModel.loggedUser.getValue() != null) ? viewModel.loggedUser.getValue().getUsername() : "Niste ulogovani"
        viewModelLoggedUserNotNullViewModelLoggedUserUsernameViewModelNiste = ((viewModelLoggedUserNotNull) ? (viewModelLoggedUserUsername) : ("Niste ulogovani"));
        // read (viewModel.loggedUser.getValue() != null) ? "Izloguj se" : "Ulogujte  se"
        viewModelLoggedUserNotNullViewModelIzlogujSeViewModelUlogujteSeA = ((viewModelLoggedUserNotNull) ? ("Izloguj se") : ("Ulogujte  se"));
    }

    // Mask 0x4 is set only by invalidateAll; the listeners read mViewModel at click time, so they
    // need no reattachment after setViewModel.
    if ((dirtyFlags & 0x4L) != 0) {
            this.imageView6.setOnClickListener(mCallback2);
        this.switch1.setOnClickListener(mCallback4);
        this.textView10.setOnClickListener(mCallback3);
    }
    // Example with no user: slikaAutora gets null, the name and label get their fallback literals,
    // the email text becomes empty, and the switch is unchecked and GONE; a user whose
    // getAppNotifications returns null also leaves the switch unchecked through safeUnbox.
    if ((dirtyFlags & 0x7L) != 0) {
            app.views.adapters.NavBindingAdapterKt.slikaAutora(this.imageView6, viewModelLoggedUserNotNull ? viewModelLoggedUserImage : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.korisnickoIme, viewModelLoggedUserNotNullViewModelLoggedUserUsernameViewModelNiste);
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switch1, androidxDatabindingViewDataBindingSafeUnboxViewModelLoggedUserAppNotifications);
        this.switch1.setVisibility(viewModelLoggedUserNotNullViewVISIBLEViewGONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView10, viewModelLoggedUserNotNullViewModelIzlogujSeViewModelUlogujteSeA);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, viewModelLoggedUserAndViewModelLoggedUserGetEmailViewModelEmptyString);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
      boolean viewModelJavaLangObjectNull = false;
      // One read of mViewModel, so the null check and the call use the same reference.
      app.viewmodels.ActivityMainViewModel viewModel = mViewModel;
    // A click while no view model is set does nothing in any case.
    switch(sourceId) {
      case 1: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




                viewModel.goToAvatar();
        }
        break;
      }
      case 2: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




                viewModel.loginLogout();
        }
        break;
      }
      case 3: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




                viewModel.updateNotifications();
        }
        break;
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.loggedUser
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
      flags 3-12 (0x8L-0x1000L): branches of viewModel.loggedUser.getValue() != null
    flag mapping end*/
}
