/*
 * Keeps a registration form's views in step with a RegisterViewModel and sends user input back to
 * it. The constructor maps the inflated view tree into a 19-slot array, keeps the views it needs,
 * creates six callback objects and then calls invalidateAll. Changes are recorded as bits in
 * mDirtyFlags: setViewModel sets flag 12, an observed LiveData sets its own bit through
 * onFieldChange, and invalidateAll sets flag 13. executeBindings takes and clears those bits,
 * rereads only the matching LiveData values and pushes them into the edit texts, the progress bar
 * and the register button. Typing and clicks come back through the two _internalCallback methods,
 * which call into the view model.
 */
package app.lannonix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.lannonix.BR;
import app.lannonix.R;

/**
 * Implementing both callback Listener interfaces lets each OnTextChanged and OnClickListener
 * object made in the constructor call back into this instance with its numeric source id, which
 * the _internalCallback methods switch on.
 */
public class FragmentRegistrationBindingImpl extends FragmentRegistrationBinding implements app.lannonix.generated.callback.OnTextChanged.Listener, app.lannonix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 9);
        sViewsWithIds.put(R.id.imageView2, 10);
        sViewsWithIds.put(R.id.textView3, 11);
        sViewsWithIds.put(R.id.view, 12);
        sViewsWithIds.put(R.id.textView2, 13);
        sViewsWithIds.put(R.id.textView5, 14);
        sViewsWithIds.put(R.id.button3, 15);
        sViewsWithIds.put(R.id.button4, 16);
        sViewsWithIds.put(R.id.button5, 17);
        sViewsWithIds.put(R.id.textView6, 18);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The only progress bar bound here; its visibility follows viewModel.loadingStatus through the
     * progressbarVisibility adapter.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView7;
    // listeners
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback15;
    /**
     * Each text callback carries the source id given in the constructor (mCallback12→1, 13→2,
     * 14→3, 15→4, 16→5), and that id picks the field name passed to onTextChange.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback16;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback12;
    /**
     * Source id 6; the only click callback, attached to textView4 during a full rebind.
     */
    private final android.view.View.OnClickListener mCallback17;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback13;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback14;

    /**
     * mapBindings scans the inflated root into an array of 19 views, slots 0 to 18, using
     * sViewsWithIds for the id-found slots, before the private constructor unpacks it.
     */
    public FragmentRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of LiveData observer slots, matching local field ids 0 to 11 used by
        // onFieldChange and updateLiveDataRegistration. The casts fix which view type each array
        // slot must hold; if a layout change moves a view to another slot or type, this throws
        // ClassCastException.
        super(bindingComponent, root, 12
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[12]
            );
        // Clears the tags of the views this class writes to, once mapBindings has found them.
        this.editText.setTag(null);
        this.editText2.setTag(null);
        this.editText3.setTag(null);
        this.editText4.setTag(null);
        this.editText5.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.registerButton.setTag(null);
        this.textView4.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback15 = new app.lannonix.generated.callback.OnTextChanged(this, 4);
        mCallback16 = new app.lannonix.generated.callback.OnTextChanged(this, 5);
        mCallback12 = new app.lannonix.generated.callback.OnTextChanged(this, 1);
        mCallback17 = new app.lannonix.generated.callback.OnClickListener(this, 6);
        mCallback13 = new app.lannonix.generated.callback.OnTextChanged(this, 2);
        mCallback14 = new app.lannonix.generated.callback.OnTextChanged(this, 3);
        // Leaves only flag 13 (0x2000) set; every mask in executeBindings contains that bit, so
        // the first pass reads all twelve LiveData and installs every listener.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags: 0x2000 alone already matches every condition in
     * executeBindings, so any narrower bits still pending add nothing. requestRebind then asks for
     * a binding pass instead of running one here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * True while any bit waits for executeBindings, which resets mDirtyFlags to 0 under the same
     * lock.
     */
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
        // viewModel is the only variable; any other id returns false so the caller can see the variable
        // does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((app.viewmodels.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting flag 12 (0x1000) so the scheduled pass sees it. Every read
     * mask in executeBindings contains 0x1000, so a new model, or null, makes all twelve LiveData
     * be fetched again; with null, every value reaching the views is null. notifyPropertyChanged
     * tells observers of this binding that viewModel changed.
     */
    public void setViewModel(@Nullable app.viewmodels.RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so slot 4
     * here is viewModel.getEmail() and so on, and each handler sets the matching dirty bit. An id
     * outside 0 to 11 returns false and asks for no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordRepeatError((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmailError((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingStatus((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPasswordRepeat((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelEmail((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelImePrezimeError((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelScreenNav((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelPassword((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelImePrezime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelUsername((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelUsernameError((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelPasswordError((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * All twelve handlers share this shape: only BR._all, the id a LiveData change is reported
     * with, sets the bit and returns true so the base class schedules a rebind; any other field id
     * is ignored and returns false.
     */
    private boolean onChangeViewModelPasswordRepeatError(androidx.lifecycle.LiveData<java.lang.String> ViewModelPasswordRepeatError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailError(androidx.lifecycle.LiveData<java.lang.String> ViewModelEmailError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingStatus(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadingStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordRepeat(androidx.lifecycle.LiveData<java.lang.String> ViewModelPasswordRepeat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.LiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImePrezimeError(androidx.lifecycle.LiveData<java.lang.String> ViewModelImePrezimeError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScreenNav(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelScreenNav, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is written to editText5 in executeBindings, while passwordRepeat's bit 0x8 goes to
     * editText4.
     */
    private boolean onChangeViewModelPassword(androidx.lifecycle.LiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImePrezime(androidx.lifecycle.LiveData<java.lang.String> ViewModelImePrezime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsername(androidx.lifecycle.LiveData<java.lang.String> ViewModelUsername, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsernameError(androidx.lifecycle.LiveData<java.lang.String> ViewModelUsernameError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordError(androidx.lifecycle.LiveData<java.lang.String> ViewModelPasswordError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: for each set bit it fetches that LiveData from the model, re-registers
     * the observer in its slot and reads the current value, then it writes only the changed values
     * into views. Example: the email LiveData posts a value, onFieldChange(4) sets 0x10, and here
     * only the 0x3010 blocks match, so editText3 gets the new text while the other eleven LiveData
     * are neither fetched nor read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives while views
        // are being written sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so a setViewModel call from another thread cannot swap the model
        // partway through this pass.
        app.viewmodels.RegisterViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPasswordRepeatError = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmailError = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingStatus = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPasswordRepeat = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmail = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelImePrezimeError = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelScreenNav = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPassword = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelImePrezime = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUsername = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUsernameError = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPasswordError = null;
        java.lang.String viewModelPasswordRepeatErrorGetValue = null;
        java.lang.String viewModelEmailErrorGetValue = null;
        java.lang.Boolean viewModelLoadingStatusGetValue = null;
        java.lang.String viewModelPasswordRepeatGetValue = null;
        java.lang.String viewModelEmailGetValue = null;
        java.lang.String viewModelImePrezimeErrorGetValue = null;
        java.lang.Integer viewModelScreenNavGetValue = null;
        java.lang.String viewModelPasswordGetValue = null;
        java.lang.String viewModelImePrezimeGetValue = null;
        java.lang.String viewModelUsernameGetValue = null;
        java.lang.String viewModelUsernameErrorGetValue = null;
        java.lang.String viewModelPasswordErrorGetValue = null;

        // 0x3fff covers flags 0 to 13; when none is set there is nothing to fetch.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // Each mask is the field's own bit plus 0x1000 (model replaced) and 0x2000 (full
            // rebind); for passwordRepeatError that is 0x1 | 0x1000 | 0x2000 = 0x3001.
            if ((dirtyFlags & 0x3001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPasswordRepeatError()
                    viewModelPasswordRepeatError = viewModel.getPasswordRepeatError();
                }
                // Registration runs even when the LiveData is null, so a null model drops the
                // observer in slot 0 instead of leaving the old LiveData attached.
                updateLiveDataRegistration(0, viewModelPasswordRepeatError);
                if (viewModelPasswordRepeatError != null) {
                    viewModelPasswordRepeatErrorGetValue = viewModelPasswordRepeatError.getValue();
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getEmailError()
                    viewModelEmailError = viewModel.getEmailError();
                }
                updateLiveDataRegistration(1, viewModelEmailError);
                if (viewModelEmailError != null) {
                    viewModelEmailErrorGetValue = viewModelEmailError.getValue();
                }
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getLoadingStatus()
                    viewModelLoadingStatus = viewModel.getLoadingStatus();
                }
                updateLiveDataRegistration(2, viewModelLoadingStatus);
                if (viewModelLoadingStatus != null) {
                    // getValue returns null before the LiveData holds a value, and that null is
                    // passed on to the adapter as is.
                    viewModelLoadingStatusGetValue = viewModelLoadingStatus.getValue();
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPasswordRepeat()
                    viewModelPasswordRepeat = viewModel.getPasswordRepeat();
                }
                updateLiveDataRegistration(3, viewModelPasswordRepeat);
                if (viewModelPasswordRepeat != null) {
                    viewModelPasswordRepeatGetValue = viewModelPasswordRepeat.getValue();
                }
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getEmail()
                    viewModelEmail = viewModel.getEmail();
                }
                updateLiveDataRegistration(4, viewModelEmail);
                if (viewModelEmail != null) {
                    viewModelEmailGetValue = viewModelEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getImePrezimeError()
                    viewModelImePrezimeError = viewModel.getImePrezimeError();
                }
                updateLiveDataRegistration(5, viewModelImePrezimeError);
                if (viewModelImePrezimeError != null) {
                    viewModelImePrezimeErrorGetValue = viewModelImePrezimeError.getValue();
                }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getScreenNav()
                    viewModelScreenNav = viewModel.getScreenNav();
                }
                updateLiveDataRegistration(6, viewModelScreenNav);
                if (viewModelScreenNav != null) {
                    viewModelScreenNavGetValue = viewModelScreenNav.getValue();
                }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPassword()
                    viewModelPassword = viewModel.getPassword();
                }
                updateLiveDataRegistration(7, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getImePrezime()
                    viewModelImePrezime = viewModel.getImePrezime();
                }
                updateLiveDataRegistration(8, viewModelImePrezime);
                if (viewModelImePrezime != null) {
                    viewModelImePrezimeGetValue = viewModelImePrezime.getValue();
                }
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getUsername()
                    viewModelUsername = viewModel.getUsername();
                }
                updateLiveDataRegistration(9, viewModelUsername);
                if (viewModelUsername != null) {
                    viewModelUsernameGetValue = viewModelUsername.getValue();
                }
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getUsernameError()
                    viewModelUsernameError = viewModel.getUsernameError();
                }
                updateLiveDataRegistration(10, viewModelUsernameError);
                if (viewModelUsernameError != null) {
                    viewModelUsernameErrorGetValue = viewModelUsernameError.getValue();
                }
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPasswordError()
                    viewModelPasswordError = viewModel.getPasswordError();
                }
                updateLiveDataRegistration(11, viewModelPasswordError);
                if (viewModelPasswordError != null) {
                    viewModelPasswordErrorGetValue = viewModelPasswordError.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelImePrezimeGetValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            // editText pairs imePrezime text (0x100) with imePrezimeError (0x20); the other edit
            // texts follow the same text-plus-error pattern below.
            app.views.adapters.NavBindingAdapterKt.editTextError(this.editText, viewModelImePrezimeErrorGetValue);
        }
        // Only flag 13 installs listeners, so they are attached on the first pass and after
        // invalidateAll, not on each model change; they keep working across models because the
        // callbacks read mViewModel when fired. Only onTextChanged is wired, and the before, after
        // and inverse-binding slots are null, so text the user types reaches the model only
        // through onTextChange.
        if ((dirtyFlags & 0x2000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback12, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback13, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback14, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            // editText4 gets mCallback16 (source id 5, passwordRepeat) and editText5 gets
            // mCallback15 (source id 4, password), matching the text and error bindings below.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback16, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback15, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            this.textView4.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText2, viewModelUsernameGetValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            app.views.adapters.NavBindingAdapterKt.editTextError(this.editText2, viewModelUsernameErrorGetValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText3, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            app.views.adapters.NavBindingAdapterKt.editTextError(this.editText3, viewModelEmailErrorGetValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText4, viewModelPasswordRepeatGetValue);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            app.views.adapters.NavBindingAdapterKt.editTextError(this.editText4, viewModelPasswordRepeatErrorGetValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText5, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            app.views.adapters.NavBindingAdapterKt.editTextError(this.editText5, viewModelPasswordErrorGetValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            // The Boolean is null when the model is null or loadingStatus has no value yet.
            app.views.adapters.NavBindingAdapterKt.progressbarVisibility(this.mboundView7, viewModelLoadingStatusGetValue);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // registerButton receives screenNav's current value, plus a fixed true argument,
            // through navigationScreen.
            app.views.adapters.NavBindingAdapterKt.navigationScreen(this.registerButton, viewModelScreenNavGetValue, true);
        }
    }
    // callback impls
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        app.viewmodels.RegisterViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is the id each OnTextChanged callback got in the constructor, and it maps the
        // edit text to the field name passed to onTextChange. Only the new text is forwarded; the
        // start, before and count arguments are dropped. With no model, or an id outside 1 to 5,
        // the keystroke is ignored.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onTextChange(callbackArg_0, "imePrezime");
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onTextChange(callbackArg_0, "username");
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onTextChange(callbackArg_0, "email");
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onTextChange(callbackArg_0, "password");
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onTextChange(callbackArg_0, "passwordRepeat");
                }
                break;
            }
        }
    }
    /**
     * Only one click callback exists (id 6), so sourceId and the clicked view are ignored; a click
     * on textView4 calls goToScreen(0) when a model is set and does nothing otherwise.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        app.viewmodels.RegisterViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.goToScreen(0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.passwordRepeatError
        flag 1 (0x2L): viewModel.emailError
        flag 2 (0x4L): viewModel.loadingStatus
        flag 3 (0x8L): viewModel.passwordRepeat
        flag 4 (0x10L): viewModel.email
        flag 5 (0x20L): viewModel.imePrezimeError
        flag 6 (0x40L): viewModel.screenNav
        flag 7 (0x80L): viewModel.password
        flag 8 (0x100L): viewModel.imePrezime
        flag 9 (0x200L): viewModel.username
        flag 10 (0x400L): viewModel.usernameError
        flag 11 (0x800L): viewModel.passwordError
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
