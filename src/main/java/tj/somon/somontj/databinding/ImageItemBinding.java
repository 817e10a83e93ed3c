/*
 * Only bind creates instances: callers inflate the layout themselves and pass its root. bind
 * requires a RelativeLayout root whose descendants include deleteImage, image and imageControls,
 * and it builds the binding only when all three are found.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class ImageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton deleteImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout imageControls;

  private ImageItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton deleteImage,
      @NonNull ImageView image, @NonNull RelativeLayout imageControls) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.image = image;
    this.imageControls = imageControls;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // imageControls is a RelativeLayout found among the descendants by id, a view separate from
    // the root.
    missingId: {
      id = R.id.deleteImage;
      ImageButton deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageControls;
      RelativeLayout imageControls = ViewBindings.findChildViewById(rootView, id);
      if (imageControls == null) {
        break missingId;
      }

      return new ImageItemBinding((RelativeLayout) rootView, deleteImage, image, imageControls);
    }
    // Example: if deleteImage is absent, the message carries the deleteImage resource name, and
    // image and imageControls are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
