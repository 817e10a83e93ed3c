/*
 * Binds a ShimmerFrameLayout root holding a ShapeableImageView whose id is textTitle; bind looks
 * that view up and either returns the binding or throws naming textTitle.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

import net.syverix.jacars.R;

public final class ItemBlockHeaderLoadingBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShapeableImageView textTitle;

  private ItemBlockHeaderLoadingBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShapeableImageView textTitle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockHeaderLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textTitle;
      // Although the id is textTitle, the view must be a ShapeableImageView here; a view of
      // another type with this id throws ClassCastException at this assignment.
      ShapeableImageView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemBlockHeaderLoadingBinding((ShimmerFrameLayout) rootView, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
