/*
 * Binds the splash screen layout, a FrameLayout holding one ProgressBar, to a
 * SplashScreenViewModel so the progress bar follows the model's loadingStatus LiveData. Three
 * dirty bits drive it: LiveData changed (0x1), model replaced (0x2) and full rebind (0x4).
 * setViewModel and onFieldChange set bits and ask for a rebind, and executeBindings clears them,
 * re-registers the observer and applies the value.
 */
package app.lannonix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.lannonix.BR;

public class FragmentSplashscreenBindingImpl extends FragmentSplashscreenBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views found by id, so both binding slots hold views this
        // class tags or writes to.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public FragmentSplashscreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root FrameLayout at 0 and the ProgressBar at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSplashscreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the loadingStatus LiveData.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves only 0x4 set, so the first pass reads loadingStatus and sets the progress bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setViewModel((app.viewmodels.SplashScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Any model, null included, sets 0x2; with null the progress bar receives a null Boolean.
     */
    public void setViewModel(@Nullable app.viewmodels.SplashScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingStatus((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets bit 0x1 and returns true, which makes the base class schedule
     * executeBindings.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a change during the update sets new bits
        // and schedules a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingStatus = null;
        app.viewmodels.SplashScreenViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelLoadingStatusGetValue = null;

        // 0x7 is all three bits, so a new model, a new loading value or a full rebind each refetch
        // the LiveData; with a single value, the read mask and the write mask below are the same.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.getLoadingStatus()
                viewModelLoadingStatus = viewModel.getLoadingStatus();
            }
            // Called even when the LiveData is null, so a null model drops the observer in slot 0.
            updateLiveDataRegistration(0, viewModelLoadingStatus);
            if (viewModelLoadingStatus != null) {
                // read viewModel.getLoadingStatus().getValue()
                viewModelLoadingStatusGetValue = viewModelLoadingStatus.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            app.views.adapters.NavBindingAdapterKt.progressbarVisibility(this.mboundView1, viewModelLoadingStatusGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingStatus
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
