/*
 * Binds the loading placeholder for a feature row: a ShimmerFrameLayout root holding two
 * ShapeableImageView shapes under the ids textTitle and textValue, plus a vertical guideline. It
 * uses the same three ids as ItemNewBuildingFeatureBinding, but the two text slots are bound as
 * image views. bind resolves the ids in order and throws with the name of the first one missing.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

import net.syverix.jacars.R;

public final class ItemNewBuildingFeatureLoadingBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShapeableImageView textTitle;

  @NonNull
  public final ShapeableImageView textValue;

  @NonNull
  public final Guideline verticalGuideline;

  private ItemNewBuildingFeatureLoadingBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShapeableImageView textTitle, @NonNull ShapeableImageView textValue,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textValue = textValue;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBuildingFeatureLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textTitle;
      // The declared type determines the runtime cast. If this layout held a TextView under
      // R.id.textTitle, this line would throw ClassCastException rather than return null.
      ShapeableImageView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textValue;
      ShapeableImageView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.verticalGuideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // Casts the root to ShimmerFrameLayout, so the layout bound here must have that class as its
      // top element; getRoot returns the same object.
      return new ItemNewBuildingFeatureLoadingBinding((ShimmerFrameLayout) rootView, textTitle,
          textValue, verticalGuideline);
    }
    // Only reached after a break, with id still holding the first missing id, for example
    // R.id.textValue if the title shape was found but the value shape was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
