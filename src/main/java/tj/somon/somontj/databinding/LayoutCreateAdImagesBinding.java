/*
 * Binds an image-list section whose ConstraintLayout root is exposed both through getRoot and
 * through the public root field. bind looks up the divider, the check-mark image and the
 * RecyclerView by id. It also takes the root field from the passed view itself. A missing child
 * raises a NullPointerException that names its resource id.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class LayoutCreateAdImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageDivider;

  @NonNull
  public final ImageView ivPhotoCheckMark;

  /**
   * Same object as rootView: bind casts the passed root for both, so this field needs no id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvImages;

  private LayoutCreateAdImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageDivider, @NonNull ImageView ivPhotoCheckMark,
      @NonNull ConstraintLayout root, @NonNull RecyclerView rvImages) {
    this.rootView = rootView;
    this.imageDivider = imageDivider;
    this.ivPhotoCheckMark = ivPhotoCheckMark;
    this.root = root;
    this.rvImages = rvImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateAdImagesBinding bind(@NonNull View rootView) {
    // The last id assigned here is the one named if a lookup fails.
    int id;
    missingId: {
      id = R.id.imageDivider;
      ImageView imageDivider = ViewBindings.findChildViewById(rootView, id);
      if (imageDivider == null) {
        break missingId;
      }

      id = R.id.ivPhotoCheckMark;
      ImageView ivPhotoCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoCheckMark == null) {
        break missingId;
      }

      // A cast, not a lookup, so it cannot trigger the missing-view error. A root of the wrong
      // type throws ClassCastException here, after the first two lookups have passed.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      return new LayoutCreateAdImagesBinding((ConstraintLayout) rootView, imageDivider,
          ivPhotoCheckMark, root, rvImages);
    }
    // For example, if rvImages is absent, the message names "<package>:id/rvImages".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
