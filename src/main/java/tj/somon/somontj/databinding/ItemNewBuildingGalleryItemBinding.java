/*
 * Binds a gallery entry view: a ConstraintLayout root with a shaped preview image and two text
 * views, one for the description and one for the title. bind finds iconPreview, then
 * textDescription, then textTitle. It throws with the resource name of the first one absent;
 * otherwise it hands all three to the private constructor.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.syverix.jacars.R;

public final class ItemNewBuildingGalleryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView iconPreview;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so the non-null
   * annotations on the fields hold.
   */
  private ItemNewBuildingGalleryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView iconPreview, @NonNull TextView textDescription,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.iconPreview = iconPreview;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBuildingGalleryItemBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before each search, so on break it names exactly the view that
    // was not found, which the lines after the block report.
    missingId: {
      id = R.id.iconPreview;
      ShapeableImageView iconPreview = ViewBindings.findChildViewById(rootView, id);
      if (iconPreview == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; getRoot returns that
      // same object.
      return new ItemNewBuildingGalleryItemBinding((ConstraintLayout) rootView, iconPreview,
          textDescription, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
