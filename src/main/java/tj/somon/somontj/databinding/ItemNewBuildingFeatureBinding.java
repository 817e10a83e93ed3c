/*
 * Binds a feature row: a ConstraintLayout root with a title text view, a value text view and a
 * vertical guideline. bind finds textTitle, textValue and verticalGuideline by id, in that order.
 * It returns the binding only when all three exist; otherwise it throws and names the first id
 * that is absent.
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

public final class ItemNewBuildingFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textValue;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Private constructor. Since bind is the only path that creates an instance, callers can rely on
   * all three fields being set.
   */
  private ItemNewBuildingFeatureBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemNewBuildingFeatureBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out and skips the return, leaving id at the value assigned just
    // before that lookup. For example, a missing guideline leaves id equal to
    // R.id.verticalGuideline.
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
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // The cast makes the top element of the bound layout a ConstraintLayout; getRoot later
      // returns this same object.
      return new ItemNewBuildingFeatureBinding((ConstraintLayout) rootView, textTitle, textValue,
          verticalGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
