package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

import tj.somon.somontj.view.util.AddMediaView;

/**
 * A view binding for the {@code ad_edit_floor_plan_component} layout resource file.
 */
public final class AdEditFloorPlanComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * {@link R.id#ivPreview}
   */
  @NonNull
  public final ImageView ivPreview;

  /**
   * Same instance as rootView; bind casts the root itself instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * {@link R.id#tvTitle}
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * {@link R.id#viewEmptyPhoto}
   */
  @NonNull
  public final AddMediaView viewEmptyPhoto;

  /**
   * Reached only from bind after all three lookups succeeded.
   */
  private AdEditFloorPlanComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPreview, @NonNull ConstraintLayout root, @NonNull TextView tvTitle,
      @NonNull AddMediaView viewEmptyPhoto) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.root = root;
    this.tvTitle = tvTitle;
    this.viewEmptyPhoto = viewEmptyPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of layout resource file {@code ad_edit_floor_plan_component}.
   *
   * @param inflater  The inflater to use to instantiate layout XML file into a View hierarchy.
   * @param parent    The parent view that this View hierarchy will be attached to.
   * @param attachToParent Whether this View hierarchy should be attached to the parent View.
   * @return A new instance of view binding type {@code AdEditFloorPlanComponentBinding} for
   *     {@code ad_edit_floor_plan_component}.
   */
  @NonNull
  public static AdEditFloorPlanComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ad_edit_floor_plan_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a new view binding type {@code AdEditFloorPlanComponentBinding} to the received root View.
   *
   * @param rootView The root View of the layout.
   * @return A new instance of view binding type {@code AdEditFloorPlanComponentBinding} for
   *     {@code ad_edit_floor_plan_component}.
   */
  @NonNull
  public static AdEditFloorPlanComponentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw below, with id holding the view that was missing.
    missingId: {
      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      // This cast runs after the ivPreview lookup, so a missing ivPreview is reported by name even
      // when the root has the wrong type; otherwise a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewEmptyPhoto;
      AddMediaView viewEmptyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyPhoto == null) {
        break missingId;
      }

      return new AdEditFloorPlanComponentBinding((ConstraintLayout) rootView, ivPreview, root,
          tvTitle, viewEmptyPhoto);
    }
    // Gives a name of the form package:id/viewEmptyPhoto for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
