/*
 * Holds typed references to the views of a card with a ConstraintLayout root, three
 * ShapeableImageViews, a RecyclerView and four TextViews. An instance comes only from the static
 * bind method. bind looks up each child of a given root by ID in a fixed order, then either hands
 * all of them to the private constructor or throws on the first one not found. Callers then read
 * the public final fields and reach the root through getRoot.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.syverix.jacars.R;

public final class ItemNewBuildingCardDeveloperBinding implements ViewBinding {

  /**
   * Private, so the root is reached only through getRoot; it is the very view passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ShapeableImageView iconDeveloperPreview;

  @NonNull public final ShapeableImageView iconDeveloperPreviewBackground;

  @NonNull public final ShapeableImageView iconDeveloperPreviewShadow;

  @NonNull public final RecyclerView rvItems;

  @NonNull public final TextView textAddress;

  @NonNull public final TextView textDescription;

  @NonNull public final TextView textDeveloper;

  @NonNull public final TextView textDeveloperTitle;

  private ItemNewBuildingCardDeveloperBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView iconDeveloperPreview,
      @NonNull ShapeableImageView iconDeveloperPreviewBackground,
      @NonNull ShapeableImageView iconDeveloperPreviewShadow,
      @NonNull RecyclerView rvItems,
      @NonNull TextView textAddress,
      @NonNull TextView textDescription,
      @NonNull TextView textDeveloper,
      @NonNull TextView textDeveloperTitle) {
    this.rootView = rootView;
    this.iconDeveloperPreview = iconDeveloperPreview;
    this.iconDeveloperPreviewBackground = iconDeveloperPreviewBackground;
    this.iconDeveloperPreviewShadow = iconDeveloperPreviewShadow;
    this.rvItems = rvItems;
    this.textAddress = textAddress;
    this.textDescription = textDescription;
    this.textDeveloper = textDeveloper;
    this.textDeveloperTitle = textDeveloperTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBuildingCardDeveloperBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it stays in scope after a break. Each lookup writes
    // its ID here first, so after a break it holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.iconDeveloperPreview;
      ShapeableImageView iconDeveloperPreview = ViewBindings.findChildViewById(rootView, id);
      if (iconDeveloperPreview == null) {
        break missingId;
      }

      id = R.id.iconDeveloperPreviewBackground;
      ShapeableImageView iconDeveloperPreviewBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconDeveloperPreviewBackground == null) {
        break missingId;
      }

      id = R.id.iconDeveloperPreviewShadow;
      ShapeableImageView iconDeveloperPreviewShadow = ViewBindings.findChildViewById(rootView, id);
      if (iconDeveloperPreviewShadow == null) {
        break missingId;
      }

      // Lookups search only views under rootView, so this rvItems ID, shared with other block
      // bindings, resolves to this card's own list.
      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.textAddress;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textDeveloper;
      TextView textDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (textDeveloper == null) {
        break missingId;
      }

      id = R.id.textDeveloperTitle;
      TextView textDeveloperTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDeveloperTitle == null) {
        break missingId;
      }

      return new ItemNewBuildingCardDeveloperBinding((ConstraintLayout) rootView,
          iconDeveloperPreview, iconDeveloperPreviewBackground, iconDeveloperPreviewShadow,
          rvItems, textAddress, textDescription, textDeveloper, textDeveloperTitle);
    }
    // Example: if the three images and rvItems are found but textAddress is absent, id is
    // R.id.textAddress here. getResourceName then gives a name ending in id/textAddress for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
