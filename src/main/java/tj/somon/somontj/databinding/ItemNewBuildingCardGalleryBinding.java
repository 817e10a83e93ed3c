/*
 * Wraps a ConstraintLayout root that holds one ShapeableImageView, iconGallery. bind finds that
 * child by ID and returns the binding, or throws a NullPointerException naming the ID if it is
 * absent.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.syverix.jacars.R;

public final class ItemNewBuildingCardGalleryBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ShapeableImageView iconGallery;

  private ItemNewBuildingCardGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView iconGallery) {
    this.rootView = rootView;
    this.iconGallery = iconGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBuildingCardGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconGallery;
      // The generic lookup returns the view already typed. A view with this ID but of another
      // class would fail with ClassCastException at this assignment rather than come back as null.
      ShapeableImageView iconGallery = ViewBindings.findChildViewById(rootView, id);
      if (iconGallery == null) {
        break missingId;
      }

      return new ItemNewBuildingCardGalleryBinding((ConstraintLayout) rootView, iconGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
