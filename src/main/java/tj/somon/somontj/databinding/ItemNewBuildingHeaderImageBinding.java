/*
 * Binds a header image item whose FrameLayout root contains one SimpleDraweeView under
 * iconPreview. bind has a single lookup: if it finds the view it returns the binding, otherwise it
 * throws with that id's resource name.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import net.syverix.jacars.R;

public final class ItemNewBuildingHeaderImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView iconPreview;

  private ItemNewBuildingHeaderImageBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView iconPreview) {
    this.rootView = rootView;
    this.iconPreview = iconPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBuildingHeaderImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconPreview;
      // Searches below rootView for the id. A view with that id but another class would fail the
      // cast to SimpleDraweeView here.
      SimpleDraweeView iconPreview = ViewBindings.findChildViewById(rootView, id);
      if (iconPreview == null) {
        break missingId;
      }

      // The root must be a FrameLayout; getRoot returns it with that type.
      return new ItemNewBuildingHeaderImageBinding((FrameLayout) rootView, iconPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
