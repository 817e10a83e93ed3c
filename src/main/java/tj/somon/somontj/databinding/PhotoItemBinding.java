/*
 * Binds a layout rooted in a FrameLayout with two ImageViews, image and ivRemove. bind finds them
 * in that order and throws NullPointerException naming the first one that is absent.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class PhotoItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivRemove;

  private PhotoItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull ImageView ivRemove) {
    this.rootView = rootView;
    this.image = image;
    this.ivRemove = ivRemove;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The fully qualified name refers to the same R class imported above, so this id resolves
      // exactly like R.id.image.
      id = net.syverix.jacars.R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both children are found; a root of another type then
      // throws ClassCastException.
      return new PhotoItemBinding((FrameLayout) rootView, image, ivRemove);
    }
    // id holds R.id.image or R.id.ivRemove, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
