/*
 * Binds the layout_publish_grid_vacancy_advert layout: inflate builds the tree from its layout
 * resource, and bind collects fourteen named children, including a Fresco SimpleDraweeView for the
 * stub image, into typed final fields. Lookups run in a fixed order and the first child not found
 * stops binding with an exception naming its resource id, so a built instance has no null fields.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import net.syverix.jacars.R;

public final class LayoutPublishGridVacancyAdvertBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it as ConstraintLayout, the type bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbFavorite;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final FrameLayout imageArea;

  @NonNull
  public final ImageView imageIsViewed;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final SimpleDraweeView imageStub;

  @NonNull
  public final ImageView imageTypeLabel;

  @NonNull
  public final View labelBorder;

  @NonNull
  public final Flow priceBlock;

  @NonNull
  public final TextView textPlace;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * null-checked.
   */
  private LayoutPublishGridVacancyAdvertBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbFavorite, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull FrameLayout imageArea,
      @NonNull ImageView imageIsViewed, @NonNull ImageView imageLogo,
      @NonNull SimpleDraweeView imageStub, @NonNull ImageView imageTypeLabel,
      @NonNull View labelBorder, @NonNull Flow priceBlock, @NonNull TextView textPlace,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbFavorite = cbFavorite;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imageArea = imageArea;
    this.imageIsViewed = imageIsViewed;
    this.imageLogo = imageLogo;
    this.imageStub = imageStub;
    this.imageTypeLabel = imageTypeLabel;
    this.labelBorder = labelBorder;
    this.priceBlock = priceBlock;
    this.textPlace = textPlace;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  /**
   * Covariant override returning the root as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and adds the root by hand when attachToParent is true, which then needs a
   * non-null parent; with a parent given but not attached, the inflater still uses it to make the
   * root's layout params.
   */
  @NonNull
  public static LayoutPublishGridVacancyAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_publish_grid_vacancy_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after addView ran, the root stays attached to parent with no binding
    // returned.
    return bind(root);
  }

  /**
   * Lookups follow the field order; if cbFavorite and both guidelines exist but imageArea does
   * not, the block exits with id equal to R.id.imageArea and the message names that resource.
   */
  @NonNull
  public static LayoutPublishGridVacancyAdvertBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.cbFavorite;
      // Each lookup searches the views below the root, not the root itself.
      CheckBox cbFavorite = ViewBindings.findChildViewById(rootView, id);
      if (cbFavorite == null) {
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

      id = R.id.imageArea;
      FrameLayout imageArea = ViewBindings.findChildViewById(rootView, id);
      if (imageArea == null) {
        break missingId;
      }

      id = R.id.imageIsViewed;
      ImageView imageIsViewed = ViewBindings.findChildViewById(rootView, id);
      if (imageIsViewed == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.imageStub;
      // SimpleDraweeView is Fresco's image view; a plain ImageView under this id would fail the
      // implicit cast with ClassCastException rather than return null.
      SimpleDraweeView imageStub = ViewBindings.findChildViewById(rootView, id);
      if (imageStub == null) {
        break missingId;
      }

      id = R.id.imageTypeLabel;
      ImageView imageTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageTypeLabel == null) {
        break missingId;
      }

      id = R.id.labelBorder;
      // labelBorder is only checked as a View, so a view of any class under this id satisfies it.
      View labelBorder = ViewBindings.findChildViewById(rootView, id);
      if (labelBorder == null) {
        break missingId;
      }

      id = R.id.priceBlock;
      Flow priceBlock = ViewBindings.findChildViewById(rootView, id);
      if (priceBlock == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all fourteen children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new LayoutPublishGridVacancyAdvertBinding((ConstraintLayout) rootView, cbFavorite,
          guidelineLeft, guidelineRight, imageArea, imageIsViewed, imageLogo, imageStub,
          imageTypeLabel, labelBorder, priceBlock, textPlace, tvOldPrice, tvPrice, tvTitle);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
