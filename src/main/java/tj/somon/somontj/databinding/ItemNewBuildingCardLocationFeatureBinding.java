/*
 * Binds one item view made of a SimpleDraweeView and two TextViews under a ConstraintLayout root.
 * bind resolves iconPreview, textDescription and textTitle in that order, stopping at the first
 * that is not found. The same IDs appear in other bindings, but each lookup searches only the
 * given root, so they resolve to this item's own views.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import net.syverix.jacars.R;

public final class ItemNewBuildingCardLocationFeatureBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final SimpleDraweeView iconPreview;

  @NonNull public final TextView textDescription;

  @NonNull public final TextView textTitle;

  private ItemNewBuildingCardLocationFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView iconPreview, @NonNull TextView textDescription,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.iconPreview = iconPreview;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBuildingCardLocationFeatureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconPreview;
      SimpleDraweeView iconPreview = ViewBindings.findChildViewById(rootView, id);
      if (iconPreview == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new ItemNewBuildingCardLocationFeatureBinding((ConstraintLayout) rootView, iconPreview,
          textDescription, textTitle);
    }
    // Example: with iconPreview and textDescription present but textTitle absent, the break leaves
    // id at R.id.textTitle. The thrown message therefore ends with id/textTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
