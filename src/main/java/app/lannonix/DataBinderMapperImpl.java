/*
 * Maps layout resource ids and root-view tags to the binding class for each of eleven layouts. A
 * static table turns the resource id into a small local constant. getDataBinder switches on that
 * constant and checks the root view's tag before building the matching binding. getLayoutId runs
 * the reverse lookup from a tag string back to the resource id. convertBrIdToString names the two
 * variable ids, and collectDependencies adds the base-adapters mapper so it is consulted too.
 */
package app.lannonix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lannonix.databinding.ActivityAvatarBindingImpl;
import app.lannonix.databinding.ActivityMainBindingImpl;
import app.lannonix.databinding.ActivityPreMainBindingImpl;
import app.lannonix.databinding.ActivityTekstNewBindingImpl;
import app.lannonix.databinding.FragmentLoginBindingImpl;
import app.lannonix.databinding.FragmentLostPasswordBindingImpl;
import app.lannonix.databinding.FragmentPocetnaV2BindingImpl;
import app.lannonix.databinding.FragmentRegistrationBindingImpl;
import app.lannonix.databinding.FragmentSplashscreenBindingImpl;
import app.lannonix.databinding.FragmentTermsBindingImpl;
import app.lannonix.databinding.SidebarBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout keys run from 1 to 11 and must stay above zero, because getDataBinder treats 0,
   * the missing-key default of SparseIntArray, as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYAVATAR = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYPREMAIN = 3;

  private static final int LAYOUT_ACTIVITYTEKSTNEW = 4;

  private static final int LAYOUT_FRAGMENTLOGIN = 5;

  private static final int LAYOUT_FRAGMENTLOSTPASSWORD = 6;

  private static final int LAYOUT_FRAGMENTPOCETNAV2 = 7;

  private static final int LAYOUT_FRAGMENTREGISTRATION = 8;

  private static final int LAYOUT_FRAGMENTSPLASHSCREEN = 9;

  private static final int LAYOUT_FRAGMENTTERMS = 10;

  private static final int LAYOUT_SIDEBAR = 11;

  /**
   * Sized for the eleven layouts; it is filled once when the class loads and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.lannonix.R.layout.activity_avatar, LAYOUT_ACTIVITYAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.lannonix.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.lannonix.R.layout.activity_pre_main, LAYOUT_ACTIVITYPREMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.lannonix.R.layout.activity_tekst_new, LAYOUT_ACTIVITYTEKSTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.lannonix.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.lannonix.R.layout.fragment_lost_password, LAYOUT_FRAGMENTLOSTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.lannonix.R.layout.fragment_pocetna_v2, LAYOUT_FRAGMENTPOCETNAV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.lannonix.R.layout.fragment_registration, LAYOUT_FRAGMENTREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.lannonix.R.layout.fragment_splashscreen, LAYOUT_FRAGMENTSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.lannonix.R.layout.fragment_terms, LAYOUT_FRAGMENTTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.lannonix.R.layout.sidebar, LAYOUT_SIDEBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, which skips the switch and returns null, so the caller can
    // try another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag both selects and checks the binding, so a root without one is rejected before any
      // case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own tag string. For example, R.layout.sidebar looks up as 11,
      // and the view must then be tagged layout/sidebar_0. Any other tag throws an
      // IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAVATAR: {
          // The constant string is the receiver of equals, so a tag of any type is compared
          // without a cast.
          if ("layout/activity_avatar_0".equals(tag)) {
            return new ActivityAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREMAIN: {
          if ("layout/activity_pre_main_0".equals(tag)) {
            return new ActivityPreMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pre_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEKSTNEW: {
          if ("layout/activity_tekst_new_0".equals(tag)) {
            return new ActivityTekstNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tekst_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOSTPASSWORD: {
          if ("layout/fragment_lost_password_0".equals(tag)) {
            return new FragmentLostPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lost_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOCETNAV2: {
          if ("layout/fragment_pocetna_v2_0".equals(tag)) {
            return new FragmentPocetnaV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pocetna_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATION: {
          if ("layout/fragment_registration_0".equals(tag)) {
            return new FragmentRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASHSCREEN: {
          if ("layout/fragment_splashscreen_0".equals(tag)) {
            return new FragmentSplashscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splashscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMS: {
          if ("layout/fragment_terms_0".equals(tag)) {
            return new FragmentTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_SIDEBAR: {
          if ("layout/sidebar_0".equals(tag)) {
            return new SidebarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sidebar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Returns null for every input, so no binding is built here from several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // no layout of this module has a <merge> root
    return null;
  }

  /**
   * Reverse of the tag check: "layout/fragment_login_0" returns R.layout.fragment_login, while a
   * null or unknown tag returns 0 rather than throwing.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The holder class is initialised on first access, so this map is built on the first tag
    // lookup, not when the mapper loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 or 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names for BR ids; the keys must match the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Keys are the same tag strings getDataBinder compares against, so a layout added in one place
   * must be added in the other.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_avatar_0", app.lannonix.R.layout.activity_avatar);
      sKeys.put("layout/activity_main_0", app.lannonix.R.layout.activity_main);
      sKeys.put("layout/activity_pre_main_0", app.lannonix.R.layout.activity_pre_main);
      sKeys.put("layout/activity_tekst_new_0", app.lannonix.R.layout.activity_tekst_new);
      sKeys.put("layout/fragment_login_0", app.lannonix.R.layout.fragment_login);
      sKeys.put("layout/fragment_lost_password_0", app.lannonix.R.layout.fragment_lost_password);
      sKeys.put("layout/fragment_pocetna_v2_0", app.lannonix.R.layout.fragment_pocetna_v2);
      sKeys.put("layout/fragment_registration_0", app.lannonix.R.layout.fragment_registration);
      sKeys.put("layout/fragment_splashscreen_0", app.lannonix.R.layout.fragment_splashscreen);
      sKeys.put("layout/fragment_terms_0", app.lannonix.R.layout.fragment_terms);
      sKeys.put("layout/sidebar_0", app.lannonix.R.layout.sidebar);
    }
  }
}
