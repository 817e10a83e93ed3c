/*
 * Binds a block on a new-building card made of a title, a description, a RecyclerView of items and
 * a see-more text. inflate creates the block and delegates to bind. bind finds the four views in a
 * fixed order and creates the holder only if every one exists. The nested rvItems still needs its
 * own adapter and layout manager from the caller; this holder only gives access to it. getRoot
 * returns the LinearLayout for placing the block in a parent.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.item_new_building_card_amenities_feature_block: a
 * LinearLayout root with textTitle, textDescription, rvItems, textSeeMore. bind either finds every
 * field's view or throws.
 */
public final class ItemNewBuildingCardAmenitiesFeatureBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView textSeeMore;

  private ItemNewBuildingCardAmenitiesFeatureBlockBinding(@NonNull LinearLayout rootView, @NonNull
      TextView textTitle, @NonNull TextView textDescription, @NonNull RecyclerView rvItems, @NonNull
      TextView textSeeMore) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textDescription = textDescription;
    this.rvItems = rvItems;
    this.textSeeMore = textSeeMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBuildingCardAmenitiesFeatureBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root's layout_ attributes take
    // effect only once it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewBuildingCardAmenitiesFeatureBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this block's root. If attachToParent is
    // true, the block is added below and parent must not be null.
    View root = inflater.inflate(R.layout.item_new_building_card_amenities_feature_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewBuildingCardAmenitiesFeatureBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order textTitle, textDescription, rvItems, textSeeMore, and id is
      // updated before each one. The first missing view ends the search and is the one reported.
      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.rvItems;
      // A view with this id that is not a RecyclerView fails on the typed assignment with a
      // ClassCastException rather than being reported as missing.
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.textSeeMore;
      TextView textSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (textSeeMore == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast requires the root to be a
      // LinearLayout.
      return new ItemNewBuildingCardAmenitiesFeatureBlockBinding((LinearLayout) rootView, textTitle,
          textDescription, rvItems, textSeeMore);
    }
    // Example: if rvItems is absent, the block is left with id equal to R.id.rvItems, textSeeMore
    // is never looked up, and the exception names rvItems.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
