/*
 * Binds a layout rooted in a LinearLayout, holding two icons and a photo-count text, to typed
 * final fields. bind resolves the three children by id in order and leaves the labelled block on
 * the first miss, so it can throw with that id's name. Otherwise it passes the root, cast once as
 * rootView and once as topActionsArea, to the private constructor.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class ListingTopActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconFloorPlan;

  @NonNull
  public final ImageView iconVideo;

  @NonNull
  public final TextView textPhotoCount;

  @NonNull
  public final LinearLayout topActionsArea;

  private ListingTopActionBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconFloorPlan,
      @NonNull ImageView iconVideo, @NonNull TextView textPhotoCount,
      @NonNull LinearLayout topActionsArea) {
    this.rootView = rootView;
    this.iconFloorPlan = iconFloorPlan;
    this.iconVideo = iconVideo;
    this.textPhotoCount = textPhotoCount;
    this.topActionsArea = topActionsArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingTopActionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.iconFloorPlan;
      ImageView iconFloorPlan = ViewBindings.findChildViewById(rootView, id);
      if (iconFloorPlan == null) {
        break missingId;
      }

      id = R.id.iconVideo;
      ImageView iconVideo = ViewBindings.findChildViewById(rootView, id);
      if (iconVideo == null) {
        break missingId;
      }

      id = R.id.textPhotoCount;
      TextView textPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoCount == null) {
        break missingId;
      }

      // No lookup happens here because topActionsArea is the root view, so a root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-view exception.
      LinearLayout topActionsArea = (LinearLayout) rootView;

      return new ListingTopActionBinding((LinearLayout) rootView, iconFloorPlan, iconVideo,
          textPhotoCount, topActionsArea);
    }
    // Example: if only textPhotoCount is absent, id still holds R.id.textPhotoCount and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
