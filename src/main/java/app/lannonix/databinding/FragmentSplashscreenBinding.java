/*
 * Declares the binding type for the fragment_splashscreen layout: it holds the
 * SplashScreenViewModel variable and offers static inflate and bind entry points. Each public
 * overload without a component fills in DataBindingUtil.getDefaultComponent() and forwards to a
 * deprecated overload that inflates or binds R.layout.fragment_splashscreen. setViewModel is left
 * to the concrete subclass, which schedules the view updates.
 */
package app.lannonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import app.lannonix.R;

public abstract class FragmentSplashscreenBinding extends androidx.databinding.ViewDataBinding {

    // variables
    @Bindable
    protected app.viewmodels.SplashScreenViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass will register.
     */
    protected FragmentSplashscreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable app.viewmodels.SplashScreenViewModel viewModel);

    public app.viewmodels.SplashScreenViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentSplashscreenBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSplashscreenBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_splashscreen, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view itself.
     */
    @NonNull
    public static FragmentSplashscreenBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSplashscreenBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_splashscreen, null, false, component);
    }
    public static FragmentSplashscreenBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on the layout id passed along, so the view must come from
     * fragment_splashscreen.
     */
    @Deprecated
    public static FragmentSplashscreenBinding bind(@NonNull final View view, @Nullable final Object component) {
        return (FragmentSplashscreenBinding)bind(component, view, R.layout.fragment_splashscreen);
    }
}
