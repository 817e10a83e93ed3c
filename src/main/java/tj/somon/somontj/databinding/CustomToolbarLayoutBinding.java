/*
 * Binds the views of a ConstraintLayout toolbar that has two image views, a ShapeableImageView and
 * two text views. bind checks each child id in a fixed order and ends in one of two ways. If all
 * five are found, it returns a new binding rooted at the cast ConstraintLayout. On any miss, it
 * throws a NullPointerException carrying the resource name of the first absent id. getRoot then
 * returns that same root.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.syverix.jacars.R;

public final class CustomToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconClear;

  @NonNull
  public final ImageView iconPlaceholder;

  /**
   * A Material ShapeableImageView. If the view with this id is some other type, the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView iconSearchBackground;

  @NonNull
  public final TextView textSearch;

  @NonNull
  public final TextView textSuffix;

  private CustomToolbarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconClear, @NonNull ImageView iconPlaceholder,
      @NonNull ShapeableImageView iconSearchBackground, @NonNull TextView textSearch,
      @NonNull TextView textSuffix) {
    this.rootView = rootView;
    this.iconClear = iconClear;
    this.iconPlaceholder = iconPlaceholder;
    this.iconSearchBackground = iconSearchBackground;
    this.textSearch = textSearch;
    this.textSuffix = textSuffix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is the inflated toolbar layout itself, because its children are
   * searched below it and rootView itself is cast as the root. Example: if iconSearchBackground is
   * missing, iconClear and iconPlaceholder are found first and the error names
   * iconSearchBackground.
   */
  @NonNull
  public static CustomToolbarLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iconClear;
      ImageView iconClear = ViewBindings.findChildViewById(rootView, id);
      if (iconClear == null) {
        break missingId;
      }

      id = R.id.iconPlaceholder;
      ImageView iconPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (iconPlaceholder == null) {
        break missingId;
      }

      id = R.id.iconSearchBackground;
      ShapeableImageView iconSearchBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconSearchBackground == null) {
        break missingId;
      }

      id = R.id.textSearch;
      TextView textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      id = R.id.textSuffix;
      TextView textSuffix = ViewBindings.findChildViewById(rootView, id);
      if (textSuffix == null) {
        break missingId;
      }

      return new CustomToolbarLayoutBinding((ConstraintLayout) rootView, iconClear, iconPlaceholder,
          iconSearchBackground, textSearch, textSuffix);
    }
    // Reached only through a break, so id always holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
