/*
 * Inflates the floor-plan photo layout and holds its preview and remove images, two constraint
 * Groups, a container view, the loader, the title and the next button. Inflation and binding are
 * split. The inflate overloads produce a root view and delegate to bind, which resolves eight
 * children by id. bind then either constructs the binding around the ConstraintLayout root or
 * throws with the name of the first missing id. All fields are final, and getRoot returns the same
 * root each time.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.syverix.jacars.R;

public final class FragmentAdFloorPlanPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Two Groups let the caller switch whole sets of views at once, since a Group's visibility is
   * applied to every view it references.
   */
  @NonNull
  public final Group addFloorPlanGroup;

  /**
   * Typed as a plain View, so only View methods such as click listeners and visibility are
   * available without a cast.
   */
  @NonNull
  public final View addPhotoContainer;

  @NonNull
  public final MaterialButton btnNextAction;

  @NonNull
  public final Group iconFloorPlanGroup;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView tvAdPhotoTitle;

  private FragmentAdFloorPlanPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group addFloorPlanGroup, @NonNull View addPhotoContainer,
      @NonNull MaterialButton btnNextAction, @NonNull Group iconFloorPlanGroup,
      @NonNull ImageView ivPreview, @NonNull ImageView ivRemove, @NonNull ProgressBar loader,
      @NonNull TextView tvAdPhotoTitle) {
    this.rootView = rootView;
    this.addFloorPlanGroup = addFloorPlanGroup;
    this.addPhotoContainer = addPhotoContainer;
    this.btnNextAction = btnNextAction;
    this.iconFloorPlanGroup = iconFloorPlanGroup;
    this.ivPreview = ivPreview;
    this.ivRemove = ivRemove;
    this.loader = loader;
    this.tvAdPhotoTitle = tvAdPhotoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdFloorPlanPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdFloorPlanPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ad_floor_plan_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdFloorPlanPhotoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id to the error below.
    int id;
    // findChildViewById returns null instead of throwing when an id is absent, which lets each
    // step test for null and break.
    missingId: {
      id = R.id.addFloorPlanGroup;
      Group addFloorPlanGroup = ViewBindings.findChildViewById(rootView, id);
      if (addFloorPlanGroup == null) {
        break missingId;
      }

      id = R.id.addPhotoContainer;
      View addPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoContainer == null) {
        break missingId;
      }

      id = R.id.btnNextAction;
      MaterialButton btnNextAction = ViewBindings.findChildViewById(rootView, id);
      if (btnNextAction == null) {
        break missingId;
      }

      id = R.id.iconFloorPlanGroup;
      Group iconFloorPlanGroup = ViewBindings.findChildViewById(rootView, id);
      if (iconFloorPlanGroup == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.tvAdPhotoTitle;
      TextView tvAdPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdPhotoTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several share a type (two Groups,
      // two ImageViews), so swapping them would still compile.
      return new FragmentAdFloorPlanPhotoBinding((ConstraintLayout) rootView, addFloorPlanGroup,
          addPhotoContainer, btnNextAction, iconFloorPlanGroup, ivPreview, ivRemove, loader,
          tvAdPhotoTitle);
    }
    // With ivRemove missing, for example, id still holds R.id.ivRemove here and the message ends
    // with id/ivRemove.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
