/*
 * Wraps the R.layout.layout_ad_item_card tree in typed fields, two of which are bindings for
 * included sub-layouts rather than plain views. inflate builds the tree unattached, adds it to the
 * parent if asked, and calls bind. bind checks each required id in field order and turns each of
 * the two included views into an ItemLabelBinding or ListingTopActionBinding as soon as that view
 * is found. It throws with the resource name of the first id that is missing. rlItem and the
 * private rootView are the same ConstraintLayout object.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import net.syverix.jacars.R;

public final class LayoutAdItemCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconVerify;

  /**
   * Holds a binding wrapped around the view found under R.id.inCreditLabel, not that view itself,
   * so the label's inner views are reached through it.
   */
  @NonNull
  public final ItemLabelBinding inCreditLabel;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final View labelBorder;

  @NonNull
  public final CardView previewBlock;

  @NonNull
  public final FlexboxLayout priceBlock;

  @NonNull
  public final ConstraintLayout rlItem;

  @NonNull
  public final FlexboxLayout titleBlock;

  @NonNull
  public final ListingTopActionBinding topActions;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private LayoutAdItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconVerify,
      @NonNull ItemLabelBinding inCreditLabel, @NonNull ImageView ivThumbnail,
      @NonNull View labelBorder, @NonNull CardView previewBlock,
      @NonNull FlexboxLayout priceBlock, @NonNull ConstraintLayout rlItem,
      @NonNull FlexboxLayout titleBlock, @NonNull ListingTopActionBinding topActions,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconVerify = iconVerify;
    this.inCreditLabel = inCreditLabel;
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
  public static LayoutAdItemCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the card the parent's layout parameters;
    // addView attaches it only on request, and throws if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.layout_ad_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdItemCardBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out with id still set to the lookup that failed, so the thrown message
    // names that view.
    missingId: {
      id = R.id.iconVerify;
      ImageView iconVerify = ViewBindings.findChildViewById(rootView, id);
      if (iconVerify == null) {
        break missingId;
      }

      id = R.id.inCreditLabel;
      // The view is looked up as a plain View and then wrapped by the included layout's own
      // binding on the next line.
      View inCreditLabel = ViewBindings.findChildViewById(rootView, id);
      if (inCreditLabel == null) {
        break missingId;
      }
      ItemLabelBinding binding_inCreditLabel = ItemLabelBinding.bind(inCreditLabel);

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
      FlexboxLayout priceBlock = ViewBindings.findChildViewById(rootView, id);
      if (priceBlock == null) {
        break missingId;
      }

      // rlItem takes the root itself; a root that is not a ConstraintLayout throws
      // ClassCastException here, after the first five lookups have already passed.
      ConstraintLayout rlItem = (ConstraintLayout) rootView;

      id = R.id.titleBlock;
      FlexboxLayout titleBlock = ViewBindings.findChildViewById(rootView, id);
      if (titleBlock == null) {
        break missingId;
      }

      id = R.id.topActions;
      View topActions = ViewBindings.findChildViewById(rootView, id);
      if (topActions == null) {
        break missingId;
      }
      // This include is bound before tvPrice and tvTitle are checked, so its bind runs even when a
      // later lookup fails.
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

      return new LayoutAdItemCardBinding((ConstraintLayout) rootView, iconVerify,
          binding_inCreditLabel, ivThumbnail, labelBorder, previewBlock, priceBlock, rlItem,
          titleBlock, binding_topActions, tvPrice, tvTitle);
    }
    // Example: with only tvTitle absent, every earlier view is found, id ends as R.id.tvTitle, and
    // the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
