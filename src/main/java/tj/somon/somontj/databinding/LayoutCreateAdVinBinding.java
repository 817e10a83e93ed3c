/*
 * Binds a section rooted in a ConstraintLayout that holds an add-media view, a constraint Barrier,
 * a divider, a status icon, a RecyclerView and a hint text. bind resolves each child by id in
 * field order and reuses the root as containerVideo. It then passes everything to the private
 * constructor. The first child that cannot be found stops binding with a NullPointerException
 * carrying that id's resource name.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

import tj.somon.somontj.view.util.AddMediaView;

public final class LayoutCreateAdVinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddMediaView addVideoView;

  /**
   * The Barrier is a real view in the hierarchy, so it needs an id lookup and counts as required
   * like the others.
   */
  @NonNull
  public final Barrier barrierContent;

  /**
   * Despite its name, it is the root view itself, not a separate child.
   */
  @NonNull
  public final ConstraintLayout containerVideo;

  @NonNull
  public final ImageView iconDivider;

  @NonNull
  public final ImageView iconVinStatus;

  @NonNull
  public final RecyclerView rvVins;

  @NonNull
  public final TextView tvHint;

  private LayoutCreateAdVinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddMediaView addVideoView, @NonNull Barrier barrierContent,
      @NonNull ConstraintLayout containerVideo, @NonNull ImageView iconDivider,
      @NonNull ImageView iconVinStatus, @NonNull RecyclerView rvVins, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.addVideoView = addVideoView;
    this.barrierContent = barrierContent;
    this.containerVideo = containerVideo;
    this.iconDivider = iconDivider;
    this.iconVinStatus = iconVinStatus;
    this.rvVins = rvVins;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateAdVinBinding bind(@NonNull View rootView) {
    int id;
    // Break targets this block. Any failed lookup jumps past the return to the code that builds
    // the error.
    missingId: {
      id = R.id.addVideoView;
      AddMediaView addVideoView = ViewBindings.findChildViewById(rootView, id);
      if (addVideoView == null) {
        break missingId;
      }

      id = R.id.barrierContent;
      Barrier barrierContent = ViewBindings.findChildViewById(rootView, id);
      if (barrierContent == null) {
        break missingId;
      }

      // The root doubles as the container. The cast runs between the second and third lookups, so
      // a wrong root type surfaces as ClassCastException only when the first two views exist.
      ConstraintLayout containerVideo = (ConstraintLayout) rootView;

      id = R.id.iconDivider;
      ImageView iconDivider = ViewBindings.findChildViewById(rootView, id);
      if (iconDivider == null) {
        break missingId;
      }

      id = R.id.iconVinStatus;
      ImageView iconVinStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconVinStatus == null) {
        break missingId;
      }

      id = R.id.rvVins;
      RecyclerView rvVins = ViewBindings.findChildViewById(rootView, id);
      if (rvVins == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The root is cast again here. The result is the same object passed as containerVideo, so
      // both references point to one view.
      return new LayoutCreateAdVinBinding((ConstraintLayout) rootView, addVideoView, barrierContent,
          containerVideo, iconDivider, iconVinStatus, rvVins, tvHint);
    }
    // The lookup order decides which id is reported. If both rvVins and tvHint are missing, only
    // rvVins is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
