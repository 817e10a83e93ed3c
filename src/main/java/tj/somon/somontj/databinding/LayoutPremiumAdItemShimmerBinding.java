/*
 * Wraps an already inflated shimmer placeholder layout whose root is a ShimmerFrameLayout,
 * exposing five ShapeableImageView blocks and two guidelines as typed fields. bind finds each
 * child by id in turn. The first one missing ends the search, and the method throws a
 * NullPointerException naming that resource. When all seven are found, the root is cast and
 * everything goes to the private constructor.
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

public final class LayoutPremiumAdItemShimmerBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ShimmerFrameLayout, and no other member exposes it.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShapeableImageView cbFavorite;

  @NonNull
  public final ShapeableImageView description;

  @NonNull
  public final ShapeableImageView description2;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ShapeableImageView rvImages;

  @NonNull
  public final ShapeableImageView title;

  /**
   * Only bind calls this constructor, after every lookup has returned a view.
   */
  private LayoutPremiumAdItemShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShapeableImageView cbFavorite, @NonNull ShapeableImageView description,
      @NonNull ShapeableImageView description2, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ShapeableImageView rvImages,
      @NonNull ShapeableImageView title) {
    this.rootView = rootView;
    this.cbFavorite = cbFavorite;
    this.description = description;
    this.description2 = description2;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.rvImages = rvImages;
    this.title = title;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPremiumAdItemShimmerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the throw after the labelled block can report
    // which view was absent.
    int id;
    missingId: {
      // Every block here is assigned to a ShapeableImageView, and findChildViewById returns a
      // generic type, so a view of another type under one of these ids would throw
      // ClassCastException at the assignment.
      id = R.id.cbFavorite;
      ShapeableImageView cbFavorite = ViewBindings.findChildViewById(rootView, id);
      if (cbFavorite == null) {
        break missingId;
      }

      id = R.id.description;
      ShapeableImageView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description2;
      ShapeableImageView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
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

      id = R.id.rvImages;
      ShapeableImageView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.title;
      ShapeableImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ShimmerFrameLayout throws
      // ClassCastException only after all children were found.
      return new LayoutPremiumAdItemShimmerBinding((ShimmerFrameLayout) rootView, cbFavorite,
          description, description2, guidelineLeft, guidelineRight, rvImages, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
