/*
 * Binds the lost-password fragment to its view model. The status LiveData fills a text view,
 * typing in the edit text calls onTextChange, and tapping the button calls confirmAction. A new
 * model or a status change sets a bit in mDirtyFlags and requests a rebind; executeBindings
 * re-reads status whenever any bit is set. The two listeners are attached only on the full pass
 * and read mViewModel when they fire, so they follow whichever model is current.
 */
package app.lannonix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.lannonix.BR;
import app.lannonix.R;
import app.viewmodels.ZaboravljenaLozinkaViewmodel;

public class FragmentLostPasswordBindingImpl extends FragmentLostPasswordBinding implements app.lannonix.generated.callback.OnClickListener.Listener, app.lannonix.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions go by id into slots 4 to 6; slots 0 to 3 are tagged
        // views.
        sViewsWithIds.put(R.id.imageView2, 4);
        sViewsWithIds.put(R.id.textView3, 5);
        sViewsWithIds.put(R.id.view, 6);
    }
    @NonNull
    private final android.widget.TextView mboundView3;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Starts with every bit set, then the constructor's invalidateAll sets it to the full-pass
     * flag 0x4.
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

    public FragmentLostPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLostPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, for status; the views are passed to the superclass from slots 2, 1,
        // 0, 4, 5 and 6, in its parameter order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.button2.setTag(null);
        this.editText2.setTag(null);
        this.frameLayout.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 come back as sourceId; each callback method here serves a single listener
        // and does not read it.
        mCallback1 = new app.lannonix.generated.callback.OnTextChanged(this, 1);
        mCallback2 = new app.lannonix.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-pass flag passes both the 0x7 and 0x4 masks below.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ZaboravljenaLozinkaViewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ZaboravljenaLozinkaViewmodel ViewModel) {
        // Flag 0x2 lies in the 0x7 mask, so the status text is re-read from the new model.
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
                return onChangeViewModelStatus((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.lifecycle.LiveData<java.lang.String> ViewModelStatus, int fieldId) {
        // Only whole-value changes of status count; any other property id returns false.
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
            // Copy and clear under the lock so that changes made mid-pass are kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ZaboravljenaLozinkaViewmodel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStatus = null;
        java.lang.String viewModelStatusGetValue = null;

        // 0x7 matches any flag. For example, a status update sets 0x1, and 0x1 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getStatus()
                    viewModelStatus = viewModel.getStatus();
                }
                // Moves the observer to the current model's status LiveData, or drops it when
                // there is none.
                updateLiveDataRegistration(0, viewModelStatus);


                if (viewModelStatus != null) {
                    // read viewModel.status.getValue()
                    viewModelStatusGetValue = viewModelStatus.getValue();
                }
        }
        // Only the full pass attaches listeners; a later model change needs no reattachment, since
        // the callbacks look the model up when fired.
        if ((dirtyFlags & 0x4L) != 0) {

            this.button2.setOnClickListener(mCallback2);
            // Only the on-text-changed hook is set; the before, after and inverse listeners are
            // passed null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback1, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null status, from no model, no LiveData or no value yet, is passed directly to
            // setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelStatusGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ZaboravljenaLozinkaViewmodel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.confirmAction();
        }
    }
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        ZaboravljenaLozinkaViewmodel viewModel = mViewModel;
        if (viewModel != null) {
            // Only the new text is forwarded; the start, before and count arguments are dropped.
            viewModel.onTextChange(callbackArg_0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.status
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
