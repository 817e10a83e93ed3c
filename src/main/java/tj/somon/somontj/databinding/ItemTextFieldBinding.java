/*
 * Wraps a ConstraintLayout root holding an editComment EditText and a textLabel TextView. bind
 * looks up both children once and returns a binding only if both exist; otherwise it throws a
 * NullPointerException naming the missing one.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class ItemTextFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final TextView textLabel;

  private ItemTextFieldBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editComment,
      @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.editComment = editComment;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextFieldBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its ID.
    int id;
    // The lookups run in order, editComment first. The first miss stops the search, so if both
    // views are absent only editComment's ID is reported.
    missingId: {
      id = R.id.editComment;
      EditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.textLabel;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout itself, or the cast throws ClassCastException.
      return new ItemTextFieldBinding((ConstraintLayout) rootView, editComment, textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
