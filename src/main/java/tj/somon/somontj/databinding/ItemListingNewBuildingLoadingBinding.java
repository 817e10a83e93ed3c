/*
 * Binds the loading placeholder for a new-building card, rooted in a ShimmerFrameLayout. bind
 * casts the root first, then finds eight children by ID in a fixed order. It passes the root in
 * twice, so containerShimmer and getRoot return the same object. Several placeholders keep the IDs
 * of content views but are bound as plain View or ShapeableImageView, so only those types' methods
 * are available on them.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

import net.syverix.jacars.R;

public final class ItemListingNewBuildingLoadingBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Always the same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final ShimmerFrameLayout containerShimmer;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ShapeableImageView headerShape;

  /**
   * In this layout rvImages is a ShapeableImageView, not a RecyclerView, so it cannot be used as a
   * list here.
   */
  @NonNull
  public final ShapeableImageView rvImages;

  /**
   * Bound as a plain View; textDescription, textPlace and textTitle below are bound the same way.
   */
  @NonNull
  public final View rvOffers;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final View textDescription;

  @NonNull
  public final View textPlace;

  @NonNull
  public final View textTitle;

  private ItemListingNewBuildingLoadingBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout containerShimmer, @NonNull Guideline endGuideline,
      @NonNull ShapeableImageView headerShape, @NonNull ShapeableImageView rvImages,
      @NonNull View rvOffers, @NonNull Guideline startGuideline, @NonNull View textDescription,
      @NonNull View textPlace, @NonNull View textTitle) {
    this.rootView = rootView;
    this.containerShimmer = containerShimmer;
    this.endGuideline = endGuideline;
    this.headerShape = headerShape;
    this.rvImages = rvImages;
    this.rvOffers = rvOffers;
    this.startGuideline = startGuideline;
    this.textDescription = textDescription;
    this.textPlace = textPlace;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListingNewBuildingLoadingBinding bind(@NonNull View rootView) {
    // The root itself serves as the shimmer container.
    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) rootView;
    // The root cast above runs before any lookup, so a root of the wrong type fails with
    // ClassCastException before any missing-ID check.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id on the view that was not found. With
      // headerShape missing, the message names headerShape and the six later lookups are skipped.
      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.headerShape;
      ShapeableImageView headerShape = ViewBindings.findChildViewById(rootView, id);
      if (headerShape == null) {
        break missingId;
      }

      id = R.id.rvImages;
      ShapeableImageView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.rvOffers;
      View rvOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.textDescription;
      View textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textPlace;
      View textPlace = ViewBindings.findChildViewById(rootView, id);
      if (textPlace == null) {
        break missingId;
      }

      id = R.id.textTitle;
      View textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // shimmerFrameLayout fills both rootView and containerShimmer. The remaining arguments
      // follow the constructor's order, which must be kept because four parameters share the View
      // type.
      return new ItemListingNewBuildingLoadingBinding(shimmerFrameLayout, shimmerFrameLayout,
          endGuideline, headerShape, rvImages, rvOffers, startGuideline, textDescription, textPlace,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
