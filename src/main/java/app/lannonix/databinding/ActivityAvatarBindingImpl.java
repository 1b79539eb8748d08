/*
 * Binds the avatar screen's views to its view model. A new model, or a change in one of its two
 * LiveData values, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits and refreshes only the views whose inputs are marked: loadingStatus drives the
 * progress bar and the logged user's image drives the avatar. The LiveData values are observed
 * through slots 0 and 1, which onFieldChange routes back to their flags.
 */
package app.lannonix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.lannonix.BR;
import app.lannonix.R;
import app.viewmodels.ActivityAvatarViewModel;

public class ActivityAvatarBindingImpl extends ActivityAvatarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // saveButton has an id but no expression, so it is found by id into slot 3; slots 0 to 2
        // are the tagged views.
        sViewsWithIds.put(R.id.saveButton, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x8, the
     * full-pass flag.
     */
    private long mDirtyFlags = -1L;

    public ActivityAvatarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 4 views into an array indexed by slot: 0 the root layout, 1 the progress bar, 2
        // the avatar, 3 the save button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData slots, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        // Once the views are mapped, their layout tags are cleared, and setRootTag then points the
        // root at this binding.
        this.avatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x8 alone passes both the 0xd and 0xe masks, so a full
                // pass refreshes both views.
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
        if (BR.viewModel == variableId) {
            setViewModel((ActivityAvatarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ActivityAvatarViewModel ViewModel) {
        // The model is stored before flag 0x4 is raised so the rebind reads it; 0x4 lies in both
        // masks.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingStatus((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoggedUser((androidx.lifecycle.LiveData<app.service.models.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingStatus(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingStatus, int fieldId) {
        // Only a whole-value change (BR._all) marks loadingStatus dirty; any other property id
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoggedUser(androidx.lifecycle.LiveData<app.service.models.User> ViewModelLoggedUser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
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
            // Flags are copied and cleared under the lock, so changes that arrive during this pass
            // set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityAvatarViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingStatus = null;
        java.lang.Boolean viewModelLoadingStatusGetValue = null;
        androidx.lifecycle.LiveData<app.service.models.User> viewModelLoggedUser = null;
        app.service.models.User viewModelLoggedUserGetValue = null;
        java.lang.String viewModelLoggedUserImage = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers flags 0, 2 and 3. For example, if only 0x2 is set, 0x2 & 0xd is 0 and the
            // loading branch is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLoadingStatus()
                        viewModelLoadingStatus = viewModel.getLoadingStatus();
                    }
                    // Re-registering with the current value, even null, moves the observer off any
                    // LiveData from an earlier model.
                    updateLiveDataRegistration(0, viewModelLoadingStatus);


                    if (viewModelLoadingStatus != null) {
                        // read viewModel.loadingStatus.getValue()
                        viewModelLoadingStatusGetValue = viewModelLoadingStatus.getValue();
                    }
            }
            // 0xe covers flags 1, 2 and 3: loggedUser, viewModel and the full pass.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLoggedUser()
                        viewModelLoggedUser = viewModel.getLoggedUser();
                    }
                    updateLiveDataRegistration(1, viewModelLoggedUser);


                    if (viewModelLoggedUser != null) {
                        // read viewModel.loggedUser.getValue()
                        viewModelLoggedUserGetValue = viewModelLoggedUser.getValue();
                    }
                    // A missing model, LiveData or user leaves the image string null, which is
                    // still handed to slikaAutora.
                    if (viewModelLoggedUserGetValue != null) {
                        // read viewModel.loggedUser.getValue().getImage()
                        viewModelLoggedUserImage = viewModelLoggedUserGetValue.getImage();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            app.views.adapters.NavBindingAdapterKt.slikaAutora(this.avatar, viewModelLoggedUserImage);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            app.views.adapters.NavBindingAdapterKt.progressbarVisibility(this.mboundView1, viewModelLoadingStatusGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingStatus
        flag 1 (0x2L): viewModel.loggedUser
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
