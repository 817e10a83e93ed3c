/*
 * Binds a ConstraintLayout gallery item made of an ImageView emongoliaIcon, a SimpleDraweeView
 * thumbnail and three TextViews for title, price and old price. bind looks up each child by id
 * under the given view. The rlItem field gets the root view itself rather than a looked-up child,
 * so rlItem and getRoot return the same object. Any missing child makes bind throw with that
 * child's resource name.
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

public final class ItemGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emongoliaIcon;

  @NonNull
  public final SimpleDraweeView ivThumbnail;

  @NonNull
  public final ConstraintLayout rlItem;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emongoliaIcon,
      @NonNull SimpleDraweeView ivThumbnail, @NonNull ConstraintLayout rlItem,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.emongoliaIcon = emongoliaIcon;
    this.ivThumbnail = ivThumbnail;
    this.rlItem = rlItem;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is emongoliaIcon, ivThumbnail, tvOldPrice, tvPrice, tvTitle; only the first
    // absent one is reported.
    missingId: {
      id = R.id.emongoliaIcon;
      ImageView emongoliaIcon = ViewBindings.findChildViewById(rootView, id);
      if (emongoliaIcon == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      SimpleDraweeView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // The root view itself is the rlItem container
      ConstraintLayout rlItem = (ConstraintLayout) rootView;

      // The rlItem step does no lookup and has no break, so id moves straight from ivThumbnail to
      // tvOldPrice.
      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rlItem.
      return new ItemGalleryBinding((ConstraintLayout) rootView, emongoliaIcon, ivThumbnail, rlItem,
          tvOldPrice, tvPrice, tvTitle);
    }
    // Reached only through a break, so id is the id of a child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
