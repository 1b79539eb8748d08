/*
 * Keeps the terms layout in step with a TermsConditionsViewModel: the check box follows
 * termsChecked, NavBindingAdapterKt.navigationScreen receives screenNav and termsChecked, and
 * three buttons call goToScreen with 0, 1 or 2. setViewModel, invalidateAll and the LiveData
 * change hooks record changes as bits in mDirtyFlags. requestRebind later runs executeBindings,
 * which takes and clears those bits and updates only the views whose bits are set. The two
 * LiveData objects are watched through local field slots 0 and 1, registered again on each pass so
 * a replaced view model stops driving the views.
 */
package app.lannonix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lannonix.BR;
import app.lannonix.generated.callback.OnClickListener;

public class FragmentTermsBindingImpl extends FragmentTermsBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  @NonNull
  private final android.widget.Button mboundView3;

  @NonNull
  private final android.widget.Button mboundView4;

  @Nullable
  private final android.view.View.OnClickListener mCallback7;

  @Nullable
  private final android.view.View.OnClickListener mCallback6;

  @Nullable
  private final android.view.View.OnClickListener mCallback5;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before any
   * binding pass.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentTermsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 is the root FrameLayout, 1 the check box, 2 the test button, 3 and 4 the two
    // other buttons; sViewsWithIds is null, so no view is looked up by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentTermsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local field slots, one per watched LiveData: 0 for termsChecked and 1 for screenNav.
    super(bindingComponent, root, 2
      , (android.widget.CheckBox) bindings[1]
      , (android.widget.Button) bindings[2]
      );
    this.check.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.Button) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.Button) bindings[4];
    this.mboundView4.setTag(null);
    this.test.setTag(null);
    setRootTag(root);
    // listeners
    mCallback7 = new OnClickListener(this, 3);
    mCallback5 = new OnClickListener(this, 1);
    mCallback6 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs 0x8, the bit that alone gates attaching click listeners; every
      // mask in executeBindings includes 0x8, so this one bit also refreshes every view.
      mDirtyFlags = 0x8L;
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
    // BR.viewModel is the viewModel variable, the same id passed to notifyPropertyChanged; any
    // other id is reported as not set.
    if (BR.viewModel == variableId) {
      setViewModel((app.viewmodels.TermsConditionsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable app.viewmodels.TermsConditionsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 lies inside both the 0xf and 0xd masks, so the next pass rereads both LiveData
      // values, re-registers observers and rebinds the check box, but leaves the listeners alone.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The casts rely on these slot numbers matching the updateLiveDataRegistration calls in
        // executeBindings; a true result makes the binding schedule a rebind.
        return onChangeViewModelTermsChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelScreenNav((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTermsChecked(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelTermsChecked, int fieldId) {
    // fieldId BR._all means the LiveData value itself changed; other ids are ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelScreenNav(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelScreenNav, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // Bit 0x2 is outside the 0xd mask, so a screenNav change alone reruns navigationScreen
        // without resetting the check box.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying then zeroing under the lock means a change arriving mid-pass sets fresh bits and
      // schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean viewModelTermsCheckedGetValue = null;
    app.viewmodels.TermsConditionsViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTermsChecked = null;
    androidx.lifecycle.LiveData<java.lang.Integer> viewModelScreenNav = null;
    java.lang.Integer viewModelScreenNavGetValue = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTermsCheckedGet = false;

    if ((dirtyFlags & 0xfL) != 0) {



        if (viewModel != null) {
          // read viewModel.termsChecked
          viewModelTermsChecked = viewModel.getTermsChecked();
          // read viewModel.screenNav
          viewModelScreenNav = viewModel.getScreenNav();
        }
        // Called even with null, so a LiveData from a previous view model is unregistered when the
        // model is cleared or replaced.
        updateLiveDataRegistration(0, viewModelTermsChecked);
        updateLiveDataRegistration(1, viewModelScreenNav);


        if (viewModelTermsChecked != null) {
          // read viewModel.termsChecked.getValue()
          viewModelTermsCheckedGetValue = viewModelTermsChecked.getValue();
        }
        if (viewModelScreenNav != null) {
          // read viewModel.screenNav.getValue()
          viewModelScreenNavGetValue = viewModelScreenNav.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.termsChecked.getValue())
        androidxDatabindingViewDataBindingSafeUnboxViewModelTermsCheckedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTermsCheckedGetValue);
    }
    // Mask 0xd is bits 0x1, 0x4 and 0x8, so the check box is set after a termsChecked change, a
    // new model or invalidateAll; safeUnbox above turned a missing model, LiveData or value into
    // false.
    if ((dirtyFlags & 0xdL) != 0) {

      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.check, androidxDatabindingViewDataBindingSafeUnboxViewModelTermsCheckedGet);
    }
    if ((dirtyFlags & 0x8L) != 0) {

      // Attached only when 0x8 is set, which after construction happens only through
      // invalidateAll; the callbacks read mViewModel at click time, so a later setViewModel needs
      // no reattachment.
      this.mboundView3.setOnClickListener(mCallback6);
      this.mboundView4.setOnClickListener(mCallback7);
      this.test.setOnClickListener(mCallback5);
    }
    if ((dirtyFlags & 0xfL) != 0) {

      // Receives the raw boxed values, so either may be null. Example: after a screenNav change
      // dirtyFlags is 0x2, the 0xd test fails, and only this call runs.
      app.views.adapters.NavBindingAdapterKt.navigationScreen(this.test, viewModelScreenNavGetValue, viewModelTermsCheckedGetValue);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
      boolean viewModelJavaLangObjectNull = false;
      // Reading mViewModel once means the null test and the goToScreen call use the same reference
      // even if setViewModel runs meanwhile.
      app.viewmodels.TermsConditionsViewModel viewModel = mViewModel;
    switch(sourceId) {
      case 1: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




                viewModel.goToScreen(0);
        }
        break;
      }
      case 2: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




                viewModel.goToScreen(1);
        }
        break;
      }
      case 3: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




                viewModel.goToScreen(2);
        }
        break;
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.termsChecked
      flag 1 (0x2L): viewModel.screenNav
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
