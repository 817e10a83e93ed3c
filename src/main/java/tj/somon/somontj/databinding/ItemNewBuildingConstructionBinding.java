/*
 * Binds an item view rooted at a ConstraintLayout to its shaped background image, check icon, date
 * text and description text. bind resolves the four children by id in that order. It returns a
 * binding only when all four are present; otherwise it throws with the resource name of the first
 * one missing. The instance keeps these references unchanged for as long as it is held.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.syverix.jacars.R;

public final class ItemNewBuildingConstructionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView iconBackground;

  @NonNull
  public final ImageView iconCheck;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDescription;

  private ItemNewBuildingConstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView iconBackground, @NonNull ImageView iconCheck,
      @NonNull TextView textDate, @NonNull TextView textDescription) {
    this.rootView = rootView;
    this.iconBackground = iconBackground;
    this.iconCheck = iconCheck;
    this.textDate = textDate;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBuildingConstructionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id set to the missing
    // view's id. The code after the block turns that id into a readable name for the exception.
    missingId: {
      id = R.id.iconBackground;
      ShapeableImageView iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.iconCheck;
      ImageView iconCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconCheck == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded. The cast requires the root itself to be a
      // ConstraintLayout, not just a parent of one.
      return new ItemNewBuildingConstructionBinding((ConstraintLayout) rootView, iconBackground,
          iconCheck, textDate, textDescription);
    }
    // Runs only after a break. For example, a missing date view leaves id equal to R.id.textDate,
    // and the message carries that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
