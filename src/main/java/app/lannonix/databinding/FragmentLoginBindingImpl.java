/*
 * Ties the fragment_login views to a LoginViewModel in both directions. Six LiveData properties
 * flow into the two edit texts, the login button and a progress bar, while typing and two text
 * clicks flow back into the view model. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits under the lock, then
 * reads and re-registers only those LiveData whose own bit, the view model bit 0x40 or the
 * full-refresh bit 0x80 is set, and pushes their values to the views. User events enter through
 * four callback objects, each carrying a source id that _internalCallbackOnClick and
 * _internalCallbackOnTextChanged switch on.
 */
package app.lannonix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.lannonix.BR;
import app.lannonix.R;
import app.viewmodels.LoginViewModel;

public class FragmentLoginBindingImpl extends FragmentLoginBinding implements app.lannonix.generated.callback.OnClickListener.Listener, app.lannonix.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id and placed at array slots 7 to 11.
        // Slots 0 to 6 hold the views the layout tags for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 7);
        sViewsWithIds.put(R.id.textView3, 8);
        sViewsWithIds.put(R.id.view, 9);
        sViewsWithIds.put(R.id.register, 10);
        sViewsWithIds.put(R.id.textView6, 11);
    }
    /**
     * Index 4 of the bindings array. The progress bar has no public field, so it is kept here for
     * progressbarVisibility.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    /**
     * Each callback stores this binding and a source id: 1 and 2 for text changes, 3 and 4 for
     * clicks. The dispatch methods below switch on those ids.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback9;

    /**
     * Starts with every bit set so the binding reports pending work from construction. The bits
     * are listed in the flag mapping at the end.
     */
    private long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array, indices 0 to 11, and the private constructor casts
        // each slot to the view type the base constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the local field count, one slot per observed LiveData, matching cases 0 to 5 of
        // onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[9]
            );
        this.editText2.setTag(null);
        this.editText5.setTag(null);
        this.frameLayout.setTag(null);
        this.loginButton.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.textView2.setTag(null);
        this.textView4.setTag(null);
        // The callbacks are built before invalidateAll so that the first bind can attach them.
        setRootTag(root);
        mCallback11 = new app.lannonix.generated.callback.OnClickListener(this, 4);
        mCallback8 = new app.lannonix.generated.callback.OnTextChanged(this, 1);
        mCallback10 = new app.lannonix.generated.callback.OnClickListener(this, 3);
        mCallback9 = new app.lannonix.generated.callback.OnTextChanged(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 alone matches every mask in executeBindings, and it is the only bit
                // that reaches the listener block, so listeners are attached only on a full
                // invalidation.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every per-property mask from 0xc1 to 0xe0, so a new view model
            // makes all six LiveData be fetched again and re-registered. The listener block is not
            // rerun, because the callbacks read mViewModel when an event arrives.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; for example, 3 is
        // screenNav. The matching handler sets one bit and returns true so the base class
        // schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingStatus((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelUsernameEmailError((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUsernameEmail((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelScreenNav((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelPasswordError((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPassword((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * The six handlers below share one rule: only BR._all marks a bit, from 0x1 here up to 0x20
     * for password, and any other field id returns false without requesting a rebind.
     */
    private boolean onChangeViewModelLoadingStatus(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsernameEmailError(androidx.lifecycle.LiveData<java.lang.String> ViewModelUsernameEmailError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsernameEmail(androidx.lifecycle.LiveData<java.lang.String> ViewModelUsernameEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScreenNav(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelScreenNav, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordError(androidx.lifecycle.LiveData<java.lang.String> ViewModelPasswordError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.LiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
            // Reading and clearing the flags in one locked step means a change during this pass
            // sets fresh bits for another pass instead of being lost.
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelLoadingStatusGetValue = null;
        java.lang.String viewModelUsernameEmailErrorValue = null;
        java.lang.String viewModelUsernameEmailValue = null;
        java.lang.Integer viewModelScreenNavValue = null;
        java.lang.String viewModelPasswordErrorValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPasswordError = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingStatus = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPassword = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUsernameEmailError = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelScreenNav = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUsernameEmail = null;
        java.lang.String viewModelPasswordGetValue = null;

        // 0xff covers all eight bits. Each inner block then tests its own bit together with 0xc0,
        // which holds the view model and full-refresh bits.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: a loadingStatus update sets 0x1. Then 0x1 & 0xc1 is nonzero while the other
            // five masks give zero, so only this block and the progress bar update run.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLoadingStatus()
                        viewModelLoadingStatus = viewModel.getLoadingStatus();
                    }
                    // Registering at slot 0 routes this LiveData's updates to onFieldChange case
                    // 0. Passing null when there is no view model stops observation of any earlier
                    // object.
                    updateLiveDataRegistration(0, viewModelLoadingStatus);


                    if (viewModelLoadingStatus != null) {
                        // read viewModel.loadingStatus.getValue()
                        viewModelLoadingStatusGetValue = viewModelLoadingStatus.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getUsernameEmailError()
                        viewModelUsernameEmailError = viewModel.getUsernameEmailError();
                    }
                    updateLiveDataRegistration(1, viewModelUsernameEmailError);


                    if (viewModelUsernameEmailError != null) {
                        // read viewModel.usernameEmailError.getValue()
                        viewModelUsernameEmailErrorValue = viewModelUsernameEmailError.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getUsernameEmail()
                        viewModelUsernameEmail = viewModel.getUsernameEmail();
                    }
                    updateLiveDataRegistration(2, viewModelUsernameEmail);


                    if (viewModelUsernameEmail != null) {
                        // read viewModel.usernameEmail.getValue()
                        viewModelUsernameEmailValue = viewModelUsernameEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getScreenNav()
                        viewModelScreenNav = viewModel.getScreenNav();
                    }
                    updateLiveDataRegistration(3, viewModelScreenNav);


                    if (viewModelScreenNav != null) {
                        // read viewModel.screenNav.getValue()
                        viewModelScreenNavValue = viewModelScreenNav.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPasswordError()
                        viewModelPasswordError = viewModel.getPasswordError();
                    }
                    updateLiveDataRegistration(4, viewModelPasswordError);


                    if (viewModelPasswordError != null) {
                        // read viewModel.passwordError.getValue()
                        viewModelPasswordErrorValue = viewModelPasswordError.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPassword()
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(5, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            app.views.adapters.NavBindingAdapterKt.editTextError(this.editText2, viewModelUsernameEmailErrorValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when the text already matches,
            // so echoing typed text back from usernameEmail does not rewrite the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText2, viewModelUsernameEmailValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Each watcher forwards only onTextChanged, through mCallback8 for editText2 and
            // mCallback9 for editText5. The before, after and inverse listeners are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, this.mCallback8, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, this.mCallback9, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            // textView2 sends source id 3 and textView4 sends source id 4 to
            // _internalCallbackOnClick.
            this.textView2.setOnClickListener(mCallback10);
            this.textView4.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            app.views.adapters.NavBindingAdapterKt.editTextError(this.editText5, viewModelPasswordErrorValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText5, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Runs when screenNav changes, when the view model changes or when a full refresh is
            // due.
            app.views.adapters.NavBindingAdapterKt.navigationScreen(this.loginButton, viewModelScreenNavValue, true);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The value may be null when there is no view model or the LiveData holds nothing, and
            // it is passed on unchanged.
            app.views.adapters.NavBindingAdapterKt.progressbarVisibility(this.mboundView4, viewModelLoadingStatusGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the click is dropped without error.
                if (viewModelJavaLangObjectNull) {




                    viewModel.goToScreen(1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.goToScreen(0);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The string key tells the view model which field changed: editText2, id 1,
                    // reports as usernameEmail, and editText5, id 2, reports as password.
                    viewModel.onTextChange(callbackArg_0, "usernameEmail");
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onTextChange(callbackArg_0, "password");
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingStatus
        flag 1 (0x2L): viewModel.usernameEmailError
        flag 2 (0x4L): viewModel.usernameEmail
        flag 3 (0x8L): viewModel.screenNav
        flag 4 (0x10L): viewModel.passwordError
        flag 5 (0x20L): viewModel.password
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
