/*
 * Binds a label item rooted in a ConstraintLayout that holds a ShapeableImageView background and a
 * TextView label. bind finds both children by ID and passes them to the private constructor, or
 * throws if either is absent.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.syverix.jacars.R;

public final class ItemLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView iconBackground;

  @NonNull
  public final TextView textLabel;

  private ItemLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView iconBackground, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.iconBackground = iconBackground;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id on
    // the first child that was not found. If iconBackground is found but textLabel is not, id ends
    // as R.id.textLabel.
    missingId: {
      id = R.id.iconBackground;
      ShapeableImageView iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.textLabel;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      return new ItemLabelBinding((ConstraintLayout) rootView, iconBackground, textLabel);
    }
    // The failed numeric ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
