/*
 * Binds a text loading placeholder: a ShimmerFrameLayout root with four row placeholders, textRow1
 * to textRow4, each a ShapeableImageView. bind finds the rows in numeric order and builds the
 * binding only when all four exist. A gap makes it throw with the missing row's resource name.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

import net.syverix.jacars.R;

public final class ItemDeveloperCardTextLoadingBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * The fields are final and public, so they are fixed at bind time. Callers may change the views'
   * properties but cannot swap in other views.
   */
  @NonNull
  public final ShapeableImageView textRow1;

  @NonNull
  public final ShapeableImageView textRow2;

  @NonNull
  public final ShapeableImageView textRow3;

  @NonNull
  public final ShapeableImageView textRow4;

  private ItemDeveloperCardTextLoadingBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShapeableImageView textRow1, @NonNull ShapeableImageView textRow2,
      @NonNull ShapeableImageView textRow3, @NonNull ShapeableImageView textRow4) {
    this.rootView = rootView;
    this.textRow1 = textRow1;
    this.textRow2 = textRow2;
    this.textRow3 = textRow3;
    this.textRow4 = textRow4;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeveloperCardTextLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textRow1;
      ShapeableImageView textRow1 = ViewBindings.findChildViewById(rootView, id);
      if (textRow1 == null) {
        break missingId;
      }

      id = R.id.textRow2;
      ShapeableImageView textRow2 = ViewBindings.findChildViewById(rootView, id);
      if (textRow2 == null) {
        break missingId;
      }

      id = R.id.textRow3;
      ShapeableImageView textRow3 = ViewBindings.findChildViewById(rootView, id);
      if (textRow3 == null) {
        break missingId;
      }

      // Example: if rows 1 to 3 are found and textRow4 is absent, the break exits with id equal to
      // R.id.textRow4 and the message ends in "id/textRow4".
      id = R.id.textRow4;
      ShapeableImageView textRow4 = ViewBindings.findChildViewById(rootView, id);
      if (textRow4 == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument passed is non-null, as the @NonNull
      // fields demand.
      return new ItemDeveloperCardTextLoadingBinding((ShimmerFrameLayout) rootView, textRow1,
          textRow2, textRow3, textRow4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
