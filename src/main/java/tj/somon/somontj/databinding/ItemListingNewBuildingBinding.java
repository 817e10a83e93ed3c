/*
 * Binds a new-building listing card rooted in a ConstraintLayout. The card holds three guidelines,
 * two ShapeableImageView shapes, a company logo, three RecyclerViews for images, labels and
 * offers, a ScrollingPagerIndicator, and five text views. bind finds all fifteen children by ID
 * and only then calls the private constructor, so a returned binding never carries a null field.
 * The first ID that cannot be found is reported in a NullPointerException.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.syverix.jacars.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ItemListingNewBuildingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline children are looked up like any other view, so each must carry its ID in the layout
   * or bind fails.
   */
  @NonNull
  public final Guideline endGuideline;

  /**
   * Typed as a Guideline, like endGuideline and startGuideline, not as a drawn view.
   */
  @NonNull
  public final Guideline headerDivider;

  @NonNull
  public final ShapeableImageView headerShape;

  @NonNull
  public final ImageView iconCompanyLogo;

  @NonNull
  public final ShapeableImageView iconShape;

  @NonNull
  public final RecyclerView rvImages;

  /**
   * bind requires this indicator as strictly as the RecyclerViews around it; its absence fails the
   * whole binding.
   */
  @NonNull
  public final ScrollingPagerIndicator rvIndicator;

  @NonNull
  public final RecyclerView rvLabels;

  @NonNull
  public final RecyclerView rvOffers;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView textCompanyName;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textMoreOffers;

  @NonNull
  public final TextView textPlace;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor itself only copies references.
   */
  private ItemListingNewBuildingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuideline, @NonNull Guideline headerDivider,
      @NonNull ShapeableImageView headerShape, @NonNull ImageView iconCompanyLogo,
      @NonNull ShapeableImageView iconShape, @NonNull RecyclerView rvImages,
      @NonNull ScrollingPagerIndicator rvIndicator, @NonNull RecyclerView rvLabels,
      @NonNull RecyclerView rvOffers, @NonNull Guideline startGuideline,
      @NonNull TextView textCompanyName, @NonNull TextView textDescription,
      @NonNull TextView textMoreOffers, @NonNull TextView textPlace, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.headerDivider = headerDivider;
    this.headerShape = headerShape;
    this.iconCompanyLogo = iconCompanyLogo;
    this.iconShape = iconShape;
    this.rvImages = rvImages;
    this.rvIndicator = rvIndicator;
    this.rvLabels = rvLabels;
    this.rvOffers = rvOffers;
    this.startGuideline = startGuideline;
    this.textCompanyName = textCompanyName;
    this.textDescription = textDescription;
    this.textMoreOffers = textMoreOffers;
    this.textPlace = textPlace;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListingNewBuildingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order, which is alphabetical by ID name. This order decides which
    // ID the error names when several are absent.
    missingId: {
      // id is reassigned before each search, so a break leaves it on the lookup that failed.
      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      Guideline headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.headerShape;
      ShapeableImageView headerShape = ViewBindings.findChildViewById(rootView, id);
      if (headerShape == null) {
        break missingId;
      }

      id = R.id.iconCompanyLogo;
      ImageView iconCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (iconCompanyLogo == null) {
        break missingId;
      }

      id = R.id.iconShape;
      ShapeableImageView iconShape = ViewBindings.findChildViewById(rootView, id);
      if (iconShape == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      // For example, if rvImages exists but rvIndicator does not, the break happens here with id
      // equal to R.id.rvIndicator, and the eight children after it are never searched.
      id = R.id.rvIndicator;
      ScrollingPagerIndicator rvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicator == null) {
        break missingId;
      }

      id = R.id.rvLabels;
      RecyclerView rvLabels = ViewBindings.findChildViewById(rootView, id);
      if (rvLabels == null) {
        break missingId;
      }

      id = R.id.rvOffers;
      RecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.textCompanyName;
      TextView textCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (textCompanyName == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textMoreOffers;
      TextView textMoreOffers = ViewBindings.findChildViewById(rootView, id);
      if (textMoreOffers == null) {
        break missingId;
      }

      id = R.id.textPlace;
      TextView textPlace = ViewBindings.findChildViewById(rootView, id);
      if (textPlace == null) {
        break missingId;
      }

      // This is the last check; passing it means all fifteen children were found.
      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order, because several parameters share
      // a type (three Guidelines, three RecyclerViews, five TextViews) and a swap would still
      // compile.
      return new ItemListingNewBuildingBinding((ConstraintLayout) rootView, endGuideline,
          headerDivider, headerShape, iconCompanyLogo, iconShape, rvImages, rvIndicator, rvLabels,
          rvOffers, startGuideline, textCompanyName, textDescription, textMoreOffers, textPlace,
          textTitle);
    }
    // getResourceName turns the numeric ID into its resource name so the message is readable; it
    // needs rootView's Resources to do so.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
