/*
 * Connects a layout holding a WebView inside a LinearLayout to a TekstViewModelNew, so the WebView
 * is refreshed whenever the view model, its loggedUser LiveData or its slugToLoad LiveData
 * changes. Setters and LiveData callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits, re-registers both LiveData objects and passes
 * them to NavBindingAdapterKt.tekstWebView. Every access to mDirtyFlags goes through
 * synchronized(this), because change callbacks and setters can arrive on a different thread from
 * the one running bindings.
 */
package app.lannonix.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.lannonix.BR;

public class ActivityTekstNewBindingImpl extends ActivityTekstNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts as -1, with every bit set, so the binding counts as pending from construction. Bit
     * meanings are listed in the flag mapping at the end.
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

    public ActivityTekstNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 2-slot array: index 0 is the root LinearLayout and
        // index 1 is the WebView. No id lookup is needed, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityTekstNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 2 is the number of local observable fields: loggedUser at id 0 and slugToLoad at id
        // 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (WebView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers left by inflation, and setRootTag then
        // ties this binding to root. invalidateAll schedules the first full bind.
        this.mboundView0.setTag(null);
        this.webview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. Bit 0x8 alone matches every mask
                // tested in executeBindings, so one full bind follows.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this layout takes. Any other id returns false and leaves the
        // binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((app.viewmodels.TekstViewModelNew) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodels.TekstViewModelNew ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes executeBindings fetch the LiveData objects from the new view model and
            // move the observers onto them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings.
        // Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoggedUser((androidx.lifecycle.LiveData<app.service.models.User>) object, fieldId);
            case 1 :
                return onChangeViewModelSlugToLoad((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoggedUser(androidx.lifecycle.LiveData<app.service.models.User> ViewModelLoggedUser, int fieldId) {
        // fieldId BR._all means the LiveData value itself changed. Any other id is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSlugToLoad(androidx.lifecycle.LiveData<java.lang.String> ViewModelSlugToLoad, int fieldId) {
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
            // Taking and zeroing the flags in one locked step means a change arriving while
            // bindings run sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.viewmodels.TekstViewModelNew viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSlugToLoad = null;
        androidx.lifecycle.LiveData<app.service.models.User> viewModelLoggedUser = null;
        app.service.models.User viewModelLoggedUserValue = null;
        java.lang.String viewModelSlugToLoadValue = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getLoggedUser()
                    viewModelLoggedUser = viewModel.getLoggedUser();
                    // read viewModel.getSlugToLoad()
                    viewModelSlugToLoad = viewModel.getSlugToLoad();
                }
                // Registering under ids 0 and 1 routes later LiveData updates back through
                // onFieldChange. When viewModel is null both registrations get null, so the
                // binding stops observing the earlier objects.
                updateLiveDataRegistration(0, viewModelLoggedUser);
                updateLiveDataRegistration(1, viewModelSlugToLoad);


                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelLoggedUser != null) {
                        // read viewModel.loggedUser.getValue()
                        viewModelLoggedUserValue = viewModelLoggedUser.getValue();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelSlugToLoad != null) {
                        // read viewModel.slugToLoad.getValue()
                        viewModelSlugToLoadValue = viewModelSlugToLoad.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The adapter receives the LiveData objects themselves, not their values. Any dirty
            // bit reaches this call; for example, flags 0x2 from a slugToLoad change pass the 0xf
            // test.
            app.views.adapters.NavBindingAdapterKt.tekstWebView(this.webview, viewModelSlugToLoad, viewModelLoggedUser);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.loggedUser
        flag 1 (0x2L): viewModel.slugToLoad
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
