/*
 * Binds a row layout to typed final fields: a ConstraintLayout holding a picture frame and image,
 * a nested RecyclerView and five text views. bind resolves the eight children in declaration order
 * through a labelled block, so the first null ends the search with id naming that child. Only when
 * all eight are found does it cast the root and call the private constructor, whose arguments
 * follow the same order as the fields.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.syverix.jacars.R;

public final class MyAdItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPictureArea;

  @NonNull
  public final ShapeableImageView ivPictures;

  @NonNull
  public final RecyclerView rvPlacement;

  @NonNull
  public final TextView tvPaymentStatus;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private MyAdItemBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flPictureArea,
      @NonNull ShapeableImageView ivPictures, @NonNull RecyclerView rvPlacement,
      @NonNull TextView tvPaymentStatus, @NonNull TextView tvPlace, @NonNull TextView tvPrice,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flPictureArea = flPictureArea;
    this.ivPictures = ivPictures;
    this.rvPlacement = rvPlacement;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvPlace = tvPlace;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAdItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.flPictureArea;
      FrameLayout flPictureArea = ViewBindings.findChildViewById(rootView, id);
      if (flPictureArea == null) {
        break missingId;
      }

      id = R.id.ivPictures;
      ShapeableImageView ivPictures = ViewBindings.findChildViewById(rootView, id);
      if (ivPictures == null) {
        break missingId;
      }

      id = R.id.rvPlacement;
      // The nested RecyclerView is found like any other child; the binding stores the reference
      // and configures nothing on it.
      RecyclerView rvPlacement = ViewBindings.findChildViewById(rootView, id);
      if (rvPlacement == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatus;
      TextView tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tvPlace;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. The five TextViews share one
      // type, so swapping two of them would still compile but bind the wrong views.
      return new MyAdItemBinding((ConstraintLayout) rootView, flPictureArea, ivPictures, rvPlacement,
          tvPaymentStatus, tvPlace, tvPrice, tvStatus, tvTitle);
    }
    // Example: with the first seven children present and tvTitle absent, every earlier check
    // passes, id is left at R.id.tvTitle, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
