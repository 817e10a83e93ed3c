/*
 * Binds a home-screen rubric row with a ConstraintLayout root, an ImageView icon, a generic View
 * and a title TextView. bind looks up the three children in order and returns a fully populated
 * binding, or throws NullPointerException naming the first ID it could not find.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class ItemRubricHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryIcon;

  /**
   * Typed only as View, so callers get no widget-specific methods and must cast if they need one.
   */
  @NonNull
  public final View layout;

  @NonNull
  public final TextView rubricTitle;

  private ItemRubricHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView categoryIcon,
      @NonNull View layout, @NonNull TextView rubricTitle) {
    this.rootView = rootView;
    this.categoryIcon = categoryIcon;
    this.layout = layout;
    this.rubricTitle = rubricTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRubricHomeBinding bind(@NonNull View rootView) {
    int id;
    // Order affects only the message: if both layout and rubricTitle are absent, the exception
    // names layout because the search stops there.
    missingId: {
      id = R.id.categoryIcon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.layout;
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.rubricTitle;
      TextView rubricTitle = ViewBindings.findChildViewById(rootView, id);
      if (rubricTitle == null) {
        break missingId;
      }

      return new ItemRubricHomeBinding((ConstraintLayout) rootView, categoryIcon, layout,
          rubricTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
