/*
 * Binding for a ConstraintLayout root with a title text view, a value text view and a vertical
 * Guideline. bind searches for them in that order. Each search first stores its ID in the shared
 * variable, so when a child is missing the code after the block can name exactly that one. Only a
 * complete set produces an instance.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class ItemRealEstateSimilarDealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textValue;

  @NonNull
  public final Guideline verticalGuideline;

  private ItemRealEstateSimilarDealBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textTitle, @NonNull TextView textValue,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textValue = textValue;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRealEstateSimilarDealBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error path can report it after a break.
    int id;
    missingId: {
      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textValue;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.verticalGuideline;
      // The Guideline is required just like the text views; a layout without it makes bind throw
      // even though the Guideline draws nothing.
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // Reached only when all three lookups return non-null; the root is then cast to
      // ConstraintLayout.
      return new ItemRealEstateSimilarDealBinding((ConstraintLayout) rootView, textTitle, textValue,
          verticalGuideline);
    }
    // For example, if textTitle and textValue exist but verticalGuideline does not, id holds
    // R.id.verticalGuideline and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
