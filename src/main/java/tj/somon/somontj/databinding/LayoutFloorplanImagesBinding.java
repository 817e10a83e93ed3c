/*
 * Binds a floor-plan image section rooted in a ConstraintLayout that serves as containerFloorPlan.
 * bind first takes the container from the root, then looks up the divider, status icon,
 * RecyclerView, description text and hint by id in that order. Only when all are found does it
 * build the binding. Otherwise it throws a NullPointerException naming the first missing id.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class LayoutFloorplanImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root. It is taken from the passed view rather than found by id.
   */
  @NonNull
  public final ConstraintLayout containerFloorPlan;

  @NonNull
  public final ImageView iconDivider;

  @NonNull
  public final ImageView iconStatus;

  @NonNull
  public final RecyclerView rvFloorPlanImages;

  @NonNull
  public final TextView textFloorPlanDescription;

  @NonNull
  public final TextView tvHint;

  private LayoutFloorplanImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerFloorPlan, @NonNull ImageView iconDivider,
      @NonNull ImageView iconStatus, @NonNull RecyclerView rvFloorPlanImages,
      @NonNull TextView textFloorPlanDescription, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.containerFloorPlan = containerFloorPlan;
    this.iconDivider = iconDivider;
    this.iconStatus = iconStatus;
    this.rvFloorPlanImages = rvFloorPlanImages;
    this.textFloorPlanDescription = textFloorPlanDescription;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloorplanImagesBinding bind(@NonNull View rootView) {
    // Not assigned before the cast below. That is allowed because every break follows an
    // assignment, so the error path always sees a set id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before any missing view can be reported.
      ConstraintLayout containerFloorPlan = (ConstraintLayout) rootView;

      id = R.id.iconDivider;
      ImageView iconDivider = ViewBindings.findChildViewById(rootView, id);
      if (iconDivider == null) {
        break missingId;
      }

      id = R.id.iconStatus;
      ImageView iconStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconStatus == null) {
        break missingId;
      }

      // The RecyclerView is only located here. Its adapter and items are left for the caller to
      // set up.
      id = R.id.rvFloorPlanImages;
      RecyclerView rvFloorPlanImages = ViewBindings.findChildViewById(rootView, id);
      if (rvFloorPlanImages == null) {
        break missingId;
      }

      id = R.id.textFloorPlanDescription;
      TextView textFloorPlanDescription = ViewBindings.findChildViewById(rootView, id);
      if (textFloorPlanDescription == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as containerFloorPlan, so both fields
      // refer to the same view.
      return new LayoutFloorplanImagesBinding((ConstraintLayout) rootView, containerFloorPlan,
          iconDivider, iconStatus, rvFloorPlanImages, textFloorPlanDescription, tvHint);
    }
    // For example, a missing iconStatus reports "Missing required view with ID:
    // <package>:id/iconStatus".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
