/*
 * Abstract binding for the main screen that exposes its bottom navigation, drawer, expandable list
 * and tab layout. It also holds the view model the implementation binds. The views arrive through
 * the constructor into final public fields; setViewModel is abstract and getViewModel returns the
 * stored field.
 */
package app.lannonix.databinding;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.viewmodels.ActivityMainViewModel;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ExpandableListView expandedList;

  @NonNull
  public final TabLayout navTabLayout;

  @Bindable
  protected ActivityMainViewModel mViewModel;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNav, DrawerLayout drawerLayout, ExpandableListView expandedList,
      TabLayout navTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
    this.drawerLayout = drawerLayout;
    this.expandedList = expandedList;
    this.navTabLayout = navTabLayout;
  }

  public abstract void setViewModel(@Nullable ActivityMainViewModel viewModel);

  @Nullable
  public ActivityMainViewModel getViewModel() {
    return mViewModel;
  }
}
