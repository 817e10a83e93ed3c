/*
 * Binds a card whose ConstraintLayout root is also exposed as the field container, together with a
 * FlexboxLayout, a Group, two ShapeableImageViews, a Guideline and four TextViews. bind casts the
 * root first, then looks up the eight other views in declaration order. It either builds the
 * binding or throws for the first ID not found. container and getRoot return the same object, so
 * changes made through either affect the one root view.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;

import net.syverix.jacars.R;

public final class ItemNewBuildingCardOfferBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind sets it from the root itself rather than by an ID lookup, so it
   * can never be reported missing.
   */
  @NonNull public final ConstraintLayout container;

  @NonNull public final FlexboxLayout featuresBlock;

  @NonNull public final Group iconGroup;

  @NonNull public final ShapeableImageView iconPreview;

  @NonNull public final ShapeableImageView iconShadow;

  /**
   * Guideline is a ConstraintLayout helper that other children are positioned against; it is still
   * looked up and checked like any other child.
   */
  @NonNull public final Guideline startGuideline;

  @NonNull public final TextView textDescription;

  @NonNull public final TextView textPrice;

  @NonNull public final TextView textPriceMetr;

  @NonNull public final TextView textTitle;

  private ItemNewBuildingCardOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FlexboxLayout featuresBlock,
      @NonNull Group iconGroup, @NonNull ShapeableImageView iconPreview,
      @NonNull ShapeableImageView iconShadow, @NonNull Guideline startGuideline,
      @NonNull TextView textDescription, @NonNull TextView textPrice,
      @NonNull TextView textPriceMetr, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.container = container;
    this.featuresBlock = featuresBlock;
    this.iconGroup = iconGroup;
    this.iconPreview = iconPreview;
    this.iconShadow = iconShadow;
    this.startGuideline = startGuideline;
    this.textDescription = textDescription;
    this.textPrice = textPrice;
    this.textPriceMetr = textPriceMetr;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBuildingCardOfferBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails here with
      // ClassCastException before a missing child can be reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.featuresBlock;
      FlexboxLayout featuresBlock = ViewBindings.findChildViewById(rootView, id);
      if (featuresBlock == null) {
        break missingId;
      }

      id = R.id.iconGroup;
      Group iconGroup = ViewBindings.findChildViewById(rootView, id);
      if (iconGroup == null) {
        break missingId;
      }

      id = R.id.iconPreview;
      ShapeableImageView iconPreview = ViewBindings.findChildViewById(rootView, id);
      if (iconPreview == null) {
        break missingId;
      }

      id = R.id.iconShadow;
      ShapeableImageView iconShadow = ViewBindings.findChildViewById(rootView, id);
      if (iconShadow == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textPriceMetr;
      TextView textPriceMetr = ViewBindings.findChildViewById(rootView, id);
      if (textPriceMetr == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already held in container, so the
      // constructor receives it twice.
      return new ItemNewBuildingCardOfferBinding((ConstraintLayout) rootView, container,
          featuresBlock, iconGroup, iconPreview, iconShadow, startGuideline, textDescription,
          textPrice, textPriceMetr, textTitle);
    }
    // Example: if featuresBlock through textDescription are found but textPrice is absent, the
    // break leaves id at R.id.textPrice. The message names textPrice even if textPriceMetr and
    // textTitle are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
