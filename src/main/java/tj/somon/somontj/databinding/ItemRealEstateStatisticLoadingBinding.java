/*
 * Wraps a loading-placeholder layout whose root is a ShimmerFrameLayout and gives typed access to
 * six ShapeableImageView children. The static bind method looks up each child by resource ID in a
 * fixed order and stops at the first one it cannot find. If all six are found, it builds the
 * binding through the private constructor. getRoot returns the same root view that bind received,
 * so callers attach it to a parent or adapter and use the public fields to style the placeholders.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

import net.syverix.jacars.R;

public final class ItemRealEstateStatisticLoadingBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShapeableImageView iconBaseStatistic1;

  @NonNull
  public final ShapeableImageView iconBaseStatistic2;

  @NonNull
  public final ShapeableImageView iconBaseStatistic3;

  @NonNull
  public final ShapeableImageView iconBaseStatistic4;

  @NonNull
  public final ShapeableImageView iconDescription;

  @NonNull
  public final ShapeableImageView iconTitle;

  private ItemRealEstateStatisticLoadingBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShapeableImageView iconBaseStatistic1,
      @NonNull ShapeableImageView iconBaseStatistic2,
      @NonNull ShapeableImageView iconBaseStatistic3,
      @NonNull ShapeableImageView iconBaseStatistic4,
      @NonNull ShapeableImageView iconDescription, @NonNull ShapeableImageView iconTitle) {
    this.rootView = rootView;
    this.iconBaseStatistic1 = iconBaseStatistic1;
    this.iconBaseStatistic2 = iconBaseStatistic2;
    this.iconBaseStatistic3 = iconBaseStatistic3;
    this.iconBaseStatistic4 = iconBaseStatistic4;
    this.iconDescription = iconDescription;
    this.iconTitle = iconTitle;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a ShimmerFrameLayout that already holds all six child IDs; the cast
   * before the return throws ClassCastException for any other root type.
   */
  @NonNull
  public static ItemRealEstateStatisticLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump past the return with id still holding the ID
    // that was not found, so the error below names exactly that view. For example, if
    // iconBaseStatistic3 is absent, id equals R.id.iconBaseStatistic3 and the two later IDs are
    // never searched.
    missingId: {
      id = R.id.iconBaseStatistic1;
      ShapeableImageView iconBaseStatistic1 = ViewBindings.findChildViewById(rootView, id);
      if (iconBaseStatistic1 == null) {
        break missingId;
      }

      id = R.id.iconBaseStatistic2;
      ShapeableImageView iconBaseStatistic2 = ViewBindings.findChildViewById(rootView, id);
      if (iconBaseStatistic2 == null) {
        break missingId;
      }

      id = R.id.iconBaseStatistic3;
      ShapeableImageView iconBaseStatistic3 = ViewBindings.findChildViewById(rootView, id);
      if (iconBaseStatistic3 == null) {
        break missingId;
      }

      id = R.id.iconBaseStatistic4;
      ShapeableImageView iconBaseStatistic4 = ViewBindings.findChildViewById(rootView, id);
      if (iconBaseStatistic4 == null) {
        break missingId;
      }

      id = R.id.iconDescription;
      ShapeableImageView iconDescription = ViewBindings.findChildViewById(rootView, id);
      if (iconDescription == null) {
        break missingId;
      }

      id = R.id.iconTitle;
      ShapeableImageView iconTitle = ViewBindings.findChildViewById(rootView, id);
      if (iconTitle == null) {
        break missingId;
      }

      return new ItemRealEstateStatisticLoadingBinding((ShimmerFrameLayout) rootView,
          iconBaseStatistic1, iconBaseStatistic2, iconBaseStatistic3, iconBaseStatistic4,
          iconDescription, iconTitle);
    }
    // Reached only after a break; getResourceName turns the int ID into its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
