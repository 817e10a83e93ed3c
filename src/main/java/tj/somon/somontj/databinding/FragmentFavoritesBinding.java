/*
 * Binds the favorites screen layout: a LinearLayout root holding an app bar, a tab bar, a toolbar
 * and a ViewPagerFixed pager. Callers get an instance from inflate, with or without a parent.
 * Every path goes through bind, which finds each required child in order and throws for the first
 * one that is missing.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.aldenex.view.ViewPagerFixed;

import net.syverix.jacars.R;

public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Because the field's type is ViewPagerFixed, the view with this id must be that class or a
   * subclass, or the assignment from the lookup throws a ClassCastException.
   */
  @NonNull
  public final ViewPagerFixed viewPager;

  private FragmentFavoritesBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TabLayout tablayout,
      @NonNull MaterialToolbar toolbar, @NonNull ViewPagerFixed viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.tablayout = tablayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view directly; addView does so when attachToParent is true, which
   * requires a non-null parent.
   */
  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order app bar, tabs, toolbar, pager, and the first null breaks out
    // with id naming that view.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPagerFixed viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout.
      return new FragmentFavoritesBinding((LinearLayout) rootView, appBarLayout, tablayout, toolbar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
