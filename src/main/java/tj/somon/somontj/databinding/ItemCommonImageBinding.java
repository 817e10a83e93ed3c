/*
 * Binds an image item: a ConstraintLayout root holding a SimpleDraweeView background and a
 * PhotoDraweeView preview, both found once in bind and kept as final fields.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import me.relex.photodraweeview.PhotoDraweeView;

import net.syverix.jacars.R;

public final class ItemCommonImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView iconBackground;

  @NonNull
  public final PhotoDraweeView iconPreview;

  private ItemCommonImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView iconBackground, @NonNull PhotoDraweeView iconPreview) {
    this.rootView = rootView;
    this.iconBackground = iconBackground;
    this.iconPreview = iconPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconBackground;
      SimpleDraweeView iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      // Reached only once iconBackground is found; the lookups go in a fixed order, so when both
      // views are absent the error names iconBackground.
      id = R.id.iconPreview;
      PhotoDraweeView iconPreview = ViewBindings.findChildViewById(rootView, id);
      if (iconPreview == null) {
        break missingId;
      }

      return new ItemCommonImageBinding((ConstraintLayout) rootView, iconBackground, iconPreview);
    }
    // getResourceName turns the numeric id into its full resource name; for example, a missing
    // preview yields a message ending in ":id/iconPreview" after the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
