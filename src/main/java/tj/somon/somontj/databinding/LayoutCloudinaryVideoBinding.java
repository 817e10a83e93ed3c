/*
 * Binds the views of a video-upload layout whose root is a ConstraintLayout. The static bind
 * method looks up each required child by id, then passes them with the root to the private
 * constructor. The resulting object holds the views as final fields for callers to use directly.
 * The first id that cannot be found stops binding with a NullPointerException naming that id. No
 * inflate helper is offered, so callers must inflate the layout themselves and pass its root to
 * bind.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

import tj.somon.somontj.view.util.AddMediaView;

public final class LayoutCloudinaryVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as containerVideo, since bind casts the root view
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddMediaView addVideoView;

  @NonNull
  public final ImageButton btnDeleteVideo;

  /**
   * Not looked up by id: bind takes it from the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout containerVideo;

  @NonNull
  public final FrameLayout controlsContainer;

  @NonNull
  public final ImageView iconDivider;

  @NonNull
  public final ImageView iconVideoPreview;

  @NonNull
  public final ImageView iconVideoStatus;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final CardView videoPreviewGroup;

  private LayoutCloudinaryVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddMediaView addVideoView, @NonNull ImageButton btnDeleteVideo,
      @NonNull ConstraintLayout containerVideo, @NonNull FrameLayout controlsContainer,
      @NonNull ImageView iconDivider, @NonNull ImageView iconVideoPreview,
      @NonNull ImageView iconVideoStatus, @NonNull TextView tvHint,
      @NonNull CardView videoPreviewGroup) {
    this.rootView = rootView;
    this.addVideoView = addVideoView;
    this.btnDeleteVideo = btnDeleteVideo;
    this.containerVideo = containerVideo;
    this.controlsContainer = controlsContainer;
    this.iconDivider = iconDivider;
    this.iconVideoPreview = iconVideoPreview;
    this.iconVideoStatus = iconVideoStatus;
    this.tvHint = tvHint;
    this.videoPreviewGroup = videoPreviewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCloudinaryVideoBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up. After a failed lookup, the code below the labeled
    // block uses it to build the error message.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor call, so control only
    // reaches the throw below when a view is missing. Lookups run in field order, so the first
    // missing id is the one reported.
    missingId: {
      id = R.id.addVideoView;
      AddMediaView addVideoView = ViewBindings.findChildViewById(rootView, id);
      if (addVideoView == null) {
        break missingId;
      }

      id = R.id.btnDeleteVideo;
      ImageButton btnDeleteVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteVideo == null) {
        break missingId;
      }

      // The root itself serves as the container, so this cast, not a lookup, supplies it. A root
      // of any other type fails here with ClassCastException instead of the missing-view error.
      ConstraintLayout containerVideo = (ConstraintLayout) rootView;

      id = R.id.controlsContainer;
      FrameLayout controlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlsContainer == null) {
        break missingId;
      }

      id = R.id.iconDivider;
      ImageView iconDivider = ViewBindings.findChildViewById(rootView, id);
      if (iconDivider == null) {
        break missingId;
      }

      id = R.id.iconVideoPreview;
      ImageView iconVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (iconVideoPreview == null) {
        break missingId;
      }

      id = R.id.iconVideoStatus;
      ImageView iconVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconVideoStatus == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.videoPreviewGroup;
      CardView videoPreviewGroup = ViewBindings.findChildViewById(rootView, id);
      if (videoPreviewGroup == null) {
        break missingId;
      }

      return new LayoutCloudinaryVideoBinding((ConstraintLayout) rootView, addVideoView,
          btnDeleteVideo, containerVideo, controlsContainer, iconDivider, iconVideoPreview,
          iconVideoStatus, tvHint, videoPreviewGroup);
    }
    // Turns the numeric id into its full resource name in package:type/entry form. For example, a
    // missing tvHint yields "Missing required view with ID: <package>:id/tvHint".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
