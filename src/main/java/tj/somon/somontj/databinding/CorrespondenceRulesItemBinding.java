/*
 * Wraps a ConstraintLayout row holding a Guideline and two text views, giving each a typed field.
 * bind finds the three children by id in order and throws on the first one that is missing.
 * Otherwise it casts the root to ConstraintLayout and builds the binding through the private
 * constructor.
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

public final class CorrespondenceRulesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  private CorrespondenceRulesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuideline, @NonNull TextView textMessage,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order is guideline, message, title. If both text views are absent, the error names
   * R.id.textMessage, because the block is left at the first null.
   */
  @NonNull
  public static CorrespondenceRulesItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.centerGuideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here.
      return new CorrespondenceRulesItemBinding((ConstraintLayout) rootView, centerGuideline,
          textMessage, textTitle);
    }
    // Turns the numeric id into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
