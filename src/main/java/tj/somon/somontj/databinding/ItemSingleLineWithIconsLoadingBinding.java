/*
 * Binds a loading row whose root ShimmerFrameLayout also serves as the containerShimmer field,
 * alongside three ShapeableImageView placeholders. bind casts the root for that field, then looks
 * up the chevron, line and shape icons by ID. It stops at the first absent one and throws a
 * NullPointerException carrying that ID's resource name.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

import net.syverix.jacars.R;

public final class ItemSingleLineWithIconsLoadingBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either reference affect one
   * view.
   */
  @NonNull
  public final ShimmerFrameLayout containerShimmer;

  @NonNull
  public final ShapeableImageView iconChevron;

  @NonNull
  public final ShapeableImageView iconLine;

  @NonNull
  public final ShapeableImageView iconShape;

  private ItemSingleLineWithIconsLoadingBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout containerShimmer, @NonNull ShapeableImageView iconChevron,
      @NonNull ShapeableImageView iconLine, @NonNull ShapeableImageView iconShape) {
    this.rootView = rootView;
    this.containerShimmer = containerShimmer;
    this.iconChevron = iconChevron;
    this.iconLine = iconLine;
    this.iconShape = iconShape;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleLineWithIconsLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // containerShimmer is taken from the root itself rather than searched for, so it can never
      // be the absent view. A root that is not a ShimmerFrameLayout throws ClassCastException
      // here, before any lookup.
      ShimmerFrameLayout containerShimmer = (ShimmerFrameLayout) rootView;

      id = R.id.iconChevron;
      ShapeableImageView iconChevron = ViewBindings.findChildViewById(rootView, id);
      if (iconChevron == null) {
        break missingId;
      }

      id = R.id.iconLine;
      ShapeableImageView iconLine = ViewBindings.findChildViewById(rootView, id);
      if (iconLine == null) {
        break missingId;
      }

      id = R.id.iconShape;
      ShapeableImageView iconShape = ViewBindings.findChildViewById(rootView, id);
      if (iconShape == null) {
        break missingId;
      }

      // The root reaches the constructor twice: once cast again as rootView and once as
      // containerShimmer.
      return new ItemSingleLineWithIconsLoadingBinding((ShimmerFrameLayout) rootView,
          containerShimmer, iconChevron, iconLine, iconShape);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
