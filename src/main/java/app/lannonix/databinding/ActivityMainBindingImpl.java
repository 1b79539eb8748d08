/*
 * Binds the main screen to its view model and drives the included sidebar binding from the same
 * passes. Slot 0 observes slideMenuOpened, whose value sets the drawer through
 * slideMenuVisibility. A click on the button in slot 1 calls openCloseSlideMenu on the model
 * current at click time. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each reach the sidebar binding as well, keeping the two in step.
 */
package app.lannonix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.lannonix.BR;
import app.lannonix.R;
import app.viewmodels.ActivityMainViewModel;

public class ActivityMainBindingImpl extends ActivityMainBinding implements app.lannonix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // the sidebar include, a child of the root, takes slot 2 and gets the same view model
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The array is sized to the 6 binding slots; the sidebar binding lands in bindings[2].
        sIncludes.setIncludes(0,
            new String[] {"sidebar"},
            new int[] {2},
            new int[] {R.layout.sidebar});
        // Views with ids but no expressions are found by id into slots 3 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navTabLayout, 3);
        sViewsWithIds.put(R.id.bottomNav, 4);
        sViewsWithIds.put(R.id.expandedList, 5);
    }
    @NonNull
    private final android.widget.Button mboundView1;
    @Nullable
    private final app.lannonix.databinding.SidebarBinding mboundView01;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The DrawerLayout root is slot 0, and one LiveData slot is observed.
        super(bindingComponent, root, 1
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[4]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ExpandableListView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            );
        this.drawerLayout.setTag(null);
        this.mboundView01 = (app.lannonix.databinding.SidebarBinding) bindings[2];
        // Marks the sidebar binding as contained in this one so it is rebound as part of this
        // binding's passes.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // A single listener object is reused for every click; id 1 comes back as sourceId.
        mCallback1 = new app.lannonix.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-pass flag that passes every mask below; the sidebar is
                // invalidated too so its views also refresh.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the sidebar counts as pending here.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ActivityMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ActivityMainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The sidebar gets the same owner, which it needs to observe its own LiveData.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSlideMenuOpened((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSlideMenuOpened(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSlideMenuOpened, int fieldId) {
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
            // Copy and clear under the lock so that changes made mid-pass are kept for the next
            // pass.
            mDirtyFlags = 0;
        }
        ActivityMainViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSlideMenuOpened = null;
        java.lang.Integer viewModelSlideMenuOpenedGetValue = null;

        // 0x7 covers all three flags, so a new model, a slideMenuOpened change or a full pass each
        // re-read the value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getSlideMenuOpened()
                    viewModelSlideMenuOpened = viewModel.getSlideMenuOpened();
                }
                updateLiveDataRegistration(0, viewModelSlideMenuOpened);


                if (viewModelSlideMenuOpened != null) {
                    // read viewModel.slideMenuOpened.getValue()
                    viewModelSlideMenuOpenedGetValue = viewModelSlideMenuOpened.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The value is null when the model or LiveData is missing and is passed on as it is.
            app.views.adapters.NavBindingAdapterKt.slideMenuVisibility(this.drawerLayout, viewModelSlideMenuOpenedGetValue);
        }
        // 0x6: only a new model or a full pass hands the model to the sidebar; a slideMenuOpened
        // change alone (0x1) skips this step.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView01.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on the full pass, because the callback reads mViewModel when clicked
            // and needs no rebinding.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        // Runs the sidebar's pending bindings after its model was set above.
        executeBindingsOn(mboundView01);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ActivityMainViewModel viewModel = mViewModel;
        // Clicks before any view model is set do nothing.
        if (viewModel != null) {
            viewModel.openCloseSlideMenu();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.slideMenuOpened
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
