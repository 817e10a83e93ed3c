/*
 * Binds a row with a ConstraintLayout root and one text child found by id. If the child is absent,
 * bind turns the id into its resource name and throws, so a layout without that view fails at bind
 * time rather than on later use.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class LayoutTitlesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textTitles;

  private LayoutTitlesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textTitles) {
    this.rootView = rootView;
    this.textTitles = textTitles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitlesItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textTitles;
      TextView textTitles = ViewBindings.findChildViewById(rootView, id);
      if (textTitles == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException only once the child has been found.
      return new LayoutTitlesItemBinding((ConstraintLayout) rootView, textTitles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
