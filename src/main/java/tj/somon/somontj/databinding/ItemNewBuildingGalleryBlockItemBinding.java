/*
 * Binds a gallery block row: a ConstraintLayout root with an image view under iconNext, a
 * RecyclerView under rvItems and a title text view. bind looks up the three ids in that order. It
 * either returns a fully populated binding or throws with the resource name of the first id
 * missing. This class only holds the RecyclerView reference; it sets no adapter or layout manager
 * on it.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class ItemNewBuildingGalleryBlockItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconNext;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView textTitle;

  private ItemNewBuildingGalleryBlockItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconNext, @NonNull RecyclerView rvItems, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.iconNext = iconNext;
    this.rvItems = rvItems;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBuildingGalleryBlockItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup's id. When
    // several views are absent, only the first in order (iconNext, rvItems, textTitle) is
    // reported.
    missingId: {
      id = R.id.iconNext;
      ImageView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all three children were found. The root must itself be a
      // ConstraintLayout or the cast throws.
      return new ItemNewBuildingGalleryBlockItemBinding((ConstraintLayout) rootView, iconNext,
          rvItems, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
