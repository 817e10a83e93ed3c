/*
 * Holds typed references to the two text views of a suggestion row whose root is a
 * ConstraintLayout. Callers pass an already inflated row to bind, which finds both children by id
 * and builds the binding, and getRoot then returns the row itself.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class LayoutSuggestItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textQuery;

  @NonNull
  public final TextView textSuggest;

  private LayoutSuggestItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textQuery, @NonNull TextView textSuggest) {
    this.rootView = rootView;
    this.textQuery = textQuery;
    this.textSuggest = textSuggest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuggestItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this block leaves id naming the
    // first view not found. For example, if only textQuery exists, id is R.id.textSuggest and the
    // message names that resource.
    missingId: {
      id = R.id.textQuery;
      TextView textQuery = ViewBindings.findChildViewById(rootView, id);
      if (textQuery == null) {
        break missingId;
      }

      id = R.id.textSuggest;
      TextView textSuggest = ViewBindings.findChildViewById(rootView, id);
      if (textSuggest == null) {
        break missingId;
      }

      return new LayoutSuggestItemBinding((ConstraintLayout) rootView, textQuery, textSuggest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
