/*
 * Wraps the view tree inflated from R.layout.fragment_new_building_list in typed final fields.
 * inflate builds the layout without attaching it, optionally adds it to the parent, and hands the
 * root to bind. bind looks up each required child by id in a fixed order and turns the
 * searchLayout child into a nested CustomToolbarLayoutBinding. It then either builds the binding
 * or throws, naming the first id it could not find, so a returned instance always has every field
 * set.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;

import net.syverix.jacars.R;

/**
 * Holds the root plus eleven child handles. The root is private and reached only through getRoot,
 * which is typed ConstraintLayout because bind casts the root to that type.
 */
public final class FragmentNewBuildingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Chip btnSwitch;

  @NonNull
  public final MaterialToolbar fastFilterGroup;

  @NonNull
  public final FrameLayout filterLayout;

  @NonNull
  public final ShapeableImageView iconSearch;

  @NonNull
  public final RecyclerView rvFastFilters;

  @NonNull
  public final RecyclerView rvItems;

  /**
   * A nested binding for the included toolbar layout rather than a raw View, so that layout's own
   * children are reached through this field.
   */
  @NonNull
  public final CustomToolbarLayoutBinding searchLayout;

  @NonNull
  public final TextView textScreenTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentNewBuildingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppBarLayout appBarLayout, @NonNull Chip btnSwitch,
      @NonNull MaterialToolbar fastFilterGroup, @NonNull FrameLayout filterLayout,
      @NonNull ShapeableImageView iconSearch, @NonNull RecyclerView rvFastFilters,
      @NonNull RecyclerView rvItems, @NonNull CustomToolbarLayoutBinding searchLayout,
      @NonNull TextView textScreenTitle, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarLayout = appBarLayout;
    this.btnSwitch = btnSwitch;
    this.fastFilterGroup = fastFilterGroup;
    this.filterLayout = filterLayout;
    this.iconSearch = iconSearch;
    this.rvFastFilters = rvFastFilters;
    this.rvItems = rvItems;
    this.searchLayout = searchLayout;
    this.textScreenTitle = textScreenTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewBuildingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // the parent, while parent still supplies layout parameters; attaching is done by hand below
    // so bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_new_building_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewBuildingListBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the id whose
    // lookup just returned null, and the message below can name it.
    int id;
    missingId: {
      // Each step sets id before searching. For example, if appBar is found but appBarLayout is
      // not, the break leaves id equal to R.id.appBarLayout; the order only decides which id is
      // reported when several are absent.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnSwitch;
      Chip btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.fastFilterGroup;
      MaterialToolbar fastFilterGroup = ViewBindings.findChildViewById(rootView, id);
      if (fastFilterGroup == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      FrameLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.iconSearch;
      ShapeableImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.rvFastFilters;
      RecyclerView rvFastFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFastFilters == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // The included layout is found as a plain View and passed to
      // CustomToolbarLayoutBinding.bind; the result, not the raw View, goes into the searchLayout
      // field.
      CustomToolbarLayoutBinding binding_searchLayout = CustomToolbarLayoutBinding.bind(searchLayout);

      id = R.id.textScreenTitle;
      TextView textScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (textScreenTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; if the inflated root is not a
      // ConstraintLayout, the cast throws a ClassCastException instead of the missing-id error.
      return new FragmentNewBuildingListBinding((ConstraintLayout) rootView, appBar, appBarLayout,
          btnSwitch, fastFilterGroup, filterLayout, iconSearch, rvFastFilters, rvItems,
          binding_searchLayout, textScreenTitle, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, so the error shows a
    // readable name rather than an integer, and bind never returns a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
