/*
 * Binds a category row without a count: a ConstraintLayout root holding a Fresco SimpleDraweeView
 * icon, an ImageView named iconNext and a title text. The caller supplies an already inflated view
 * to bind, which resolves the three children in order and returns a binding only when all of them
 * are found.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import net.syverix.jacars.R;

public final class AdCategoryNoCountsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Fresco's SimpleDraweeView, so callers get its image-loading methods such as
   * setImageURI.
   */
  @NonNull
  public final SimpleDraweeView categoryIcon;

  @NonNull
  public final ImageView iconNext;

  @NonNull
  public final TextView rubricTitle;

  private AdCategoryNoCountsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView categoryIcon, @NonNull ImageView iconNext,
      @NonNull TextView rubricTitle) {
    this.rootView = rootView;
    this.categoryIcon = categoryIcon;
    this.iconNext = iconNext;
    this.rubricTitle = rubricTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdCategoryNoCountsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run categoryIcon, iconNext, then rubricTitle; because id tracks the current one, the
    // first gap ends the block and its name goes into the exception.
    missingId: {
      id = R.id.categoryIcon;
      SimpleDraweeView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.iconNext;
      ImageView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      id = R.id.rubricTitle;
      TextView rubricTitle = ViewBindings.findChildViewById(rootView, id);
      if (rubricTitle == null) {
        break missingId;
      }

      return new AdCategoryNoCountsItemBinding((ConstraintLayout) rootView, categoryIcon, iconNext,
          rubricTitle);
    }
    // getResourceName yields the package:type/entry form of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
