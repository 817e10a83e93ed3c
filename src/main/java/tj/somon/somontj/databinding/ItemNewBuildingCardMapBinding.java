/*
 * Binds a ConstraintLayout root holding one SimpleDraweeView, iconMap. bind finds it by ID or
 * throws a NullPointerException naming the missing ID.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import net.syverix.jacars.R;

public final class ItemNewBuildingCardMapBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final SimpleDraweeView iconMap;

  private ItemNewBuildingCardMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView iconMap) {
    this.rootView = rootView;
    this.iconMap = iconMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBuildingCardMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconMap;
      SimpleDraweeView iconMap = ViewBindings.findChildViewById(rootView, id);
      if (iconMap == null) {
        break missingId;
      }

      // If the given root is not a ConstraintLayout, this cast throws ClassCastException, but only
      // after iconMap was found.
      return new ItemNewBuildingCardMapBinding((ConstraintLayout) rootView, iconMap);
    }
    // Reached only through the break, so id is R.id.iconMap, the single lookup this binding makes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
