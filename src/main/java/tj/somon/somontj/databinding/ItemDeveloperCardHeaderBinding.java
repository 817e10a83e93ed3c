/*
 * Binds a developer card header: a ConstraintLayout root with plain bottomSpace and topSpace
 * views, two ShapeableImageViews for the logo and its shadow, and a SimpleDraweeView preview. bind
 * searches for the five ids in a fixed order and builds the binding only once every one is found.
 * The first absent id aborts the bind with an exception that names it.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.imageview.ShapeableImageView;

import net.syverix.jacars.R;

public final class ItemDeveloperCardHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget class carrying this id satisfies the lookup; only its
   * presence is required.
   */
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final ShapeableImageView iconLogo;

  @NonNull
  public final ShapeableImageView iconLogoShadow;

  @NonNull
  public final SimpleDraweeView iconPreview;

  @NonNull
  public final View topSpace;

  /**
   * Parameters follow the same order as the lookups in bind, which is alphabetical by id. The
   * constructor does no checks and relies on bind to supply non-null values.
   */
  private ItemDeveloperCardHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSpace, @NonNull ShapeableImageView iconLogo,
      @NonNull ShapeableImageView iconLogoShadow, @NonNull SimpleDraweeView iconPreview,
      @NonNull View topSpace) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.iconLogo = iconLogo;
    this.iconLogoShadow = iconLogoShadow;
    this.iconPreview = iconPreview;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeveloperCardHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomSpace;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.iconLogo;
      ShapeableImageView iconLogo = ViewBindings.findChildViewById(rootView, id);
      if (iconLogo == null) {
        break missingId;
      }

      id = R.id.iconLogoShadow;
      ShapeableImageView iconLogoShadow = ViewBindings.findChildViewById(rootView, id);
      if (iconLogoShadow == null) {
        break missingId;
      }

      id = R.id.iconPreview;
      SimpleDraweeView iconPreview = ViewBindings.findChildViewById(rootView, id);
      if (iconPreview == null) {
        break missingId;
      }

      // Checked last, so if both spaces are missing the message names bottomSpace, not topSpace.
      id = R.id.topSpace;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      return new ItemDeveloperCardHeaderBinding((ConstraintLayout) rootView, bottomSpace, iconLogo,
          iconLogoShadow, iconPreview, topSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
