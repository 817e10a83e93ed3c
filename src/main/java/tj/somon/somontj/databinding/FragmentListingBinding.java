/*
 * Holds typed references to the fragment_listing layout's app bar, toolbar, a Chip, a filters area
 * with a RecyclerView, a content frame, and an included block exposed as its own
 * CustomToolbarLayoutBinding. Both inflate overloads funnel into bind. It looks up each required
 * view in a fixed order and wraps the included block. It either returns a fully filled instance or
 * throws with the resource name of the first id it could not find.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;

import net.syverix.jacars.R;

public final class FragmentListingBinding implements ViewBinding {
  /**
   * Root cast from the view given to bind; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Chip btnSwitch;

  @NonNull
  public final ConstraintLayout filtersLayout;

  @NonNull
  public final FrameLayout listingContent;

  @NonNull
  public final RecyclerView rvFastFilters;

  /**
   * A nested binding rather than a view: the included block's root is found by id and then bound
   * on its own.
   */
  @NonNull
  public final CustomToolbarLayoutBinding searchLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentListingBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Chip btnSwitch, @NonNull ConstraintLayout filtersLayout,
      @NonNull FrameLayout listingContent, @NonNull RecyclerView rvFastFilters,
      @NonNull CustomToolbarLayoutBinding searchLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSwitch = btnSwitch;
    this.filtersLayout = filtersLayout;
    this.listingContent = listingContent;
    this.rvFastFilters = rvFastFilters;
    this.searchLayout = searchLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a null parent with no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attaching is done by hand just below, and it
    // fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the throw with id
    // still set to the id that failed; a run where all lookups succeed returns from inside and
    // never reaches the code after it.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnSwitch;
      Chip btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.filtersLayout;
      ConstraintLayout filtersLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersLayout == null) {
        break missingId;
      }

      id = R.id.listingContent;
      FrameLayout listingContent = ViewBindings.findChildViewById(rootView, id);
      if (listingContent == null) {
        break missingId;
      }

      id = R.id.rvFastFilters;
      RecyclerView rvFastFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFastFilters == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      // Fetched as a plain View, then handed to CustomToolbarLayoutBinding.bind to get the nested
      // binding kept in searchLayout.
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // This runs before the toolbar lookup, so the nested bind has already happened when a
      // missing toolbar leads to the throw.
      CustomToolbarLayoutBinding binding_searchLayout = CustomToolbarLayoutBinding.bind(searchLayout);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type raises
      // ClassCastException.
      return new FragmentListingBinding((ConstraintLayout) rootView, appBar, btnSwitch,
          filtersLayout, listingContent, rvFastFilters, binding_searchLayout, toolbar);
    }
    // Builds the message from the resource name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
