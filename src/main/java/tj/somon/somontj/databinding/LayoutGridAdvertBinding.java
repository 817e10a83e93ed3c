/*
 * Gives typed access to the views of the grid advert card layout, so callers can fill them without
 * repeated id lookups. A caller either uses inflate, which builds the layout and passes it to
 * bind, or calls bind on a view it already has. bind looks up each required child by id and stops
 * at the first one that is absent, throwing an exception. Otherwise it hands every child to the
 * private constructor. The resulting object keeps the root and each child reference for its whole
 * life and reassigns none of them.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.imageview.ShapeableImageView;

import net.syverix.jacars.R;

/**
 * Instances exist only through bind, and bind returns only after every lookup succeeded, so each
 * field below is non-null on any instance a caller holds.
 */
public final class LayoutGridAdvertBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is the accessor the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbFavorite;

  @NonNull
  public final ImageView emongoliaIcon;

  /**
   * Guidelines draw nothing; holding them lets code read or shift the positions that other views
   * are constrained to.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final ImageView imageIsViewed;

  @NonNull
  public final SimpleDraweeView imageLogo;

  @NonNull
  public final ImageView imageTypeLabel;

  /**
   * A ConstraintLayout Group, so setting its visibility changes the views it references rather
   * than a view of its own.
   */
  @NonNull
  public final Group inCreditGroup;

  @NonNull
  public final ImageView ivRatingStar;

  @NonNull
  public final ShapeableImageView labelBorder;

  /**
   * A ConstraintLayout Flow helper, which positions the views it references instead of drawing
   * content itself.
   */
  @NonNull
  public final Flow priceBlock;

  @NonNull
  public final LinearLayout ratingBlock;

  @NonNull
  public final RecyclerView rvLabelList;

  @NonNull
  public final TextView textCreditRate;

  @NonNull
  public final TextView textInCredit;

  @NonNull
  public final TextView textPlace;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvReviewsCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the references and does no checks of its own; it relies on bind having rejected
   * any null child first.
   */
  private LayoutGridAdvertBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbFavorite,
      @NonNull ImageView emongoliaIcon, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull SimpleDraweeView image,
      @NonNull ImageView imageIsViewed, @NonNull SimpleDraweeView imageLogo,
      @NonNull ImageView imageTypeLabel, @NonNull Group inCreditGroup,
      @NonNull ImageView ivRatingStar, @NonNull ShapeableImageView labelBorder,
      @NonNull Flow priceBlock, @NonNull LinearLayout ratingBlock,
      @NonNull RecyclerView rvLabelList, @NonNull TextView textCreditRate,
      @NonNull TextView textInCredit, @NonNull TextView textPlace, @NonNull TextView tvOldPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvRating, @NonNull TextView tvReviewsCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbFavorite = cbFavorite;
    this.emongoliaIcon = emongoliaIcon;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.image = image;
    this.imageIsViewed = imageIsViewed;
    this.imageLogo = imageLogo;
    this.imageTypeLabel = imageTypeLabel;
    this.inCreditGroup = inCreditGroup;
    this.ivRatingStar = ivRatingStar;
    this.labelBorder = labelBorder;
    this.priceBlock = priceBlock;
    this.ratingBlock = ratingBlock;
    this.rvLabelList = rvLabelList;
    this.textCreditRate = textCreditRate;
    this.textInCredit = textInCredit;
    this.textPlace = textPlace;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvRating = tvRating;
    this.tvReviewsCount = tvReviewsCount;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind or created by inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout from R.layout.layout_grid_advert and binds it. parent may be null only when
   * attachToParent is false, because when it is true the code calls parent.addView directly.
   */
  @NonNull
  public static LayoutGridAdvertBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, and bind
    // needs that root. Passing parent still lets the inflater give the root layout params suited
    // to that parent.
    View root = inflater.inflate(R.layout.layout_grid_advert, parent, false);
    // Attaching by hand after inflation keeps the returned value the inflated root; addView
    // without an index puts it after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the twenty-two required children in a fixed order, and the first one that cannot be
   * found ends the lookup with an exception naming its resource. A child that is found but has the
   * wrong type fails instead with a ClassCastException, when the generic lookup result is assigned
   * to its typed local.
   */
  @NonNull
  public static LayoutGridAdvertBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it still names the view
    // that was missing.
    int id;
    // Any break out of this labelled block skips the return and lands on the exception below; the
    // block cannot complete normally because it ends in a return.
    missingId: {
      id = R.id.cbFavorite;
      CheckBox cbFavorite = ViewBindings.findChildViewById(rootView, id);
      if (cbFavorite == null) {
        break missingId;
      }

      id = R.id.emongoliaIcon;
      ImageView emongoliaIcon = ViewBindings.findChildViewById(rootView, id);
      if (emongoliaIcon == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.image;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageIsViewed;
      ImageView imageIsViewed = ViewBindings.findChildViewById(rootView, id);
      if (imageIsViewed == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      SimpleDraweeView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.imageTypeLabel;
      ImageView imageTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageTypeLabel == null) {
        break missingId;
      }

      id = R.id.inCreditGroup;
      Group inCreditGroup = ViewBindings.findChildViewById(rootView, id);
      if (inCreditGroup == null) {
        break missingId;
      }

      id = R.id.ivRatingStar;
      ImageView ivRatingStar = ViewBindings.findChildViewById(rootView, id);
      if (ivRatingStar == null) {
        break missingId;
      }

      id = R.id.labelBorder;
      ShapeableImageView labelBorder = ViewBindings.findChildViewById(rootView, id);
      if (labelBorder == null) {
        break missingId;
      }

      id = R.id.priceBlock;
      Flow priceBlock = ViewBindings.findChildViewById(rootView, id);
      if (priceBlock == null) {
        break missingId;
      }

      id = R.id.ratingBlock;
      LinearLayout ratingBlock = ViewBindings.findChildViewById(rootView, id);
      if (ratingBlock == null) {
        break missingId;
      }

      id = R.id.rvLabelList;
      RecyclerView rvLabelList = ViewBindings.findChildViewById(rootView, id);
      if (rvLabelList == null) {
        break missingId;
      }

      id = R.id.textCreditRate;
      TextView textCreditRate = ViewBindings.findChildViewById(rootView, id);
      if (textCreditRate == null) {
        break missingId;
      }

      id = R.id.textInCredit;
      TextView textInCredit = ViewBindings.findChildViewById(rootView, id);
      if (textInCredit == null) {
        break missingId;
      }

      id = R.id.textPlace;
      TextView textPlace = ViewBindings.findChildViewById(rootView, id);
      if (textPlace == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvReviewsCount;
      TextView tvReviewsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewsCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here even when every child was found.
      return new LayoutGridAdvertBinding((ConstraintLayout) rootView, cbFavorite, emongoliaIcon,
          guidelineLeft, guidelineRight, image, imageIsViewed, imageLogo, imageTypeLabel,
          inCreditGroup, ivRatingStar, labelBorder, priceBlock, ratingBlock, rvLabelList,
          textCreditRate, textInCredit, textPlace, tvOldPrice, tvPrice, tvRating, tvReviewsCount,
          tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing tvTitle
    // is reported by its full resource name rather than a bare integer. An id unknown to these
    // resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Neither bind nor inflate declares or catches this unchecked exception, so it reaches whoever
    // asked for the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
