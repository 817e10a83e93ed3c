/*
 * Binds a gallery listing card rooted in a ConstraintLayout with a thumbnail, a label border, a
 * preview card, price and title blocks, and a nested top-actions section. inflate inflates the
 * layout, optionally attaches it to the parent and then calls bind. bind looks up each child by id
 * in field order, reusing the root as rlItem. It wraps the top-actions view in its own
 * ListingTopActionBinding. The first missing id stops binding with a NullPointerException.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import net.syverix.jacars.R;

public final class LayoutGalleryAdItemCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivThumbnail;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View labelBorder;

  @NonNull
  public final CardView previewBlock;

  @NonNull
  public final LinearLayout priceBlock;

  /**
   * Same object as the root, taken by cast in bind rather than by id.
   */
  @NonNull
  public final ConstraintLayout rlItem;

  @NonNull
  public final FlexboxLayout titleBlock;

  /**
   * A nested binding, not a view. Callers reach the top-actions children through its fields, and
   * its root view is available through its getRoot.
   */
  @NonNull
  public final ListingTopActionBinding topActions;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private LayoutGalleryAdItemCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivThumbnail, @NonNull View labelBorder, @NonNull CardView previewBlock,
      @NonNull LinearLayout priceBlock, @NonNull ConstraintLayout rlItem,
      @NonNull FlexboxLayout titleBlock, @NonNull ListingTopActionBinding topActions,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.labelBorder = labelBorder;
    this.previewBlock = previewBlock;
    this.priceBlock = priceBlock;
    this.rlItem = rlItem;
    this.titleBlock = titleBlock;
    this.topActions = topActions;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryAdItemCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done separately below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_gallery_ad_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryAdItemCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.labelBorder;
      View labelBorder = ViewBindings.findChildViewById(rootView, id);
      if (labelBorder == null) {
        break missingId;
      }

      id = R.id.previewBlock;
      CardView previewBlock = ViewBindings.findChildViewById(rootView, id);
      if (previewBlock == null) {
        break missingId;
      }

      id = R.id.priceBlock;
      LinearLayout priceBlock = ViewBindings.findChildViewById(rootView, id);
      if (priceBlock == null) {
        break missingId;
      }

      // The root cast sits between the priceBlock and titleBlock lookups. A root of the wrong type
      // throws ClassCastException there, not the missing-view error.
      ConstraintLayout rlItem = (ConstraintLayout) rootView;

      id = R.id.titleBlock;
      FlexboxLayout titleBlock = ViewBindings.findChildViewById(rootView, id);
      if (titleBlock == null) {
        break missingId;
      }

      id = R.id.topActions;
      // Fetched as a generic View because it is handed on to another binding instead of being
      // stored directly.
      View topActions = ViewBindings.findChildViewById(rootView, id);
      if (topActions == null) {
        break missingId;
      }
      // Delegates binding of the nested section to ListingTopActionBinding.bind. Its result, not
      // the raw view, goes into the topActions field.
      ListingTopActionBinding binding_topActions = ListingTopActionBinding.bind(topActions);

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Receives binding_topActions in place of the looked-up view, so the card's field holds the
      // nested binding.
      return new LayoutGalleryAdItemCardBinding((ConstraintLayout) rootView, ivThumbnail,
          labelBorder, previewBlock, priceBlock, rlItem, titleBlock, binding_topActions, tvPrice,
          tvTitle);
    }
    // Reports only the first id not found in lookup order. For example, if tvPrice and tvTitle are
    // both missing, only tvPrice is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
