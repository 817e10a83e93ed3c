/*
 * Gives typed access to the views of the grid vacancy advert layout by binding to a view the
 * caller has already inflated. bind looks up each of the thirteen required children by id in a
 * fixed order and throws, naming the first one that is absent. Otherwise it hands them with the
 * root to the private constructor, which only stores them. Unlike the card binding above, this
 * class has no inflate method. It also holds imageLogo as a plain ImageView and labelBorder as a
 * plain View.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import net.syverix.jacars.R;

public final class LayoutGridVacancyAdvertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbFavorite;

  /**
   * Guidelines draw nothing; holding them lets code read or move the positions that other views
   * are constrained to.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView imageIsViewed;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final FrameLayout imageLogoArea;

  /**
   * A SimpleDraweeView, so its image is set through Fresco's drawee controllers rather than as a
   * plain drawable.
   */
  @NonNull
  public final SimpleDraweeView imagePlaceholder;

  @NonNull
  public final ImageView imageTypeLabel;

  /**
   * Typed only as View, so bind accepts any view type under this id, and callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View labelBorder;

  @NonNull
  public final TextView textPlace;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references without checks; every argument comes from bind after its null test.
   */
  private LayoutGridVacancyAdvertBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbFavorite, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ImageView imageIsViewed,
      @NonNull ImageView imageLogo, @NonNull FrameLayout imageLogoArea,
      @NonNull SimpleDraweeView imagePlaceholder, @NonNull ImageView imageTypeLabel,
      @NonNull View labelBorder, @NonNull TextView textPlace, @NonNull TextView tvOldPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbFavorite = cbFavorite;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imageIsViewed = imageIsViewed;
    this.imageLogo = imageLogo;
    this.imageLogoArea = imageLogoArea;
    this.imagePlaceholder = imagePlaceholder;
    this.imageTypeLabel = imageTypeLabel;
    this.labelBorder = labelBorder;
    this.textPlace = textPlace;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Either returns a binding with all thirteen children set or throws, so it never yields a partly
   * filled binding. The view passed in must be the one whose descendants carry these ids, and it
   * must itself be a ConstraintLayout.
   */
  @NonNull
  public static LayoutGridVacancyAdvertBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so once a break happens it still holds the id of the view that
    // could not be found.
    int id;
    // A break from any null check jumps past the return to the exception below.
    missingId: {
      id = R.id.cbFavorite;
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

      id = R.id.imageLogoArea;
      FrameLayout imageLogoArea = ViewBindings.findChildViewById(rootView, id);
      if (imageLogoArea == null) {
        break missingId;
      }

      id = R.id.imagePlaceholder;
      SimpleDraweeView imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      id = R.id.imageTypeLabel;
      ImageView imageTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageTypeLabel == null) {
        break missingId;
      }

      id = R.id.labelBorder;
      View labelBorder = ViewBindings.findChildViewById(rootView, id);
      if (labelBorder == null) {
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

      // The root is cast rather than looked up by id, so a non-ConstraintLayout root throws
      // ClassCastException here after all children were found.
      return new LayoutGridVacancyAdvertBinding((ConstraintLayout) rootView, cbFavorite,
          guidelineLeft, guidelineRight, imageIsViewed, imageLogo, imageLogoArea, imagePlaceholder,
          imageTypeLabel, labelBorder, textPlace, tvOldPrice, tvPrice, tvTitle);
    }
    // Converts the numeric id into its package:type/entry resource name, so the message identifies
    // the view by name rather than by integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
