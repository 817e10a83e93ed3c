/*
 * Holds a FrameLayout root and its CheckBox cbFeature; bind looks up the checkbox by the
 * cb_feature id, and getRoot returns the frame passed to bind.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class ItemFeatureMultipleItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbFeature;

  private ItemFeatureMultipleItemBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbFeature) {
    this.rootView = rootView;
    this.cbFeature = cbFeature;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeatureMultipleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is cb_feature while the field is cbFeature; the lookup goes by the id.
      id = R.id.cb_feature;
      CheckBox cbFeature = ViewBindings.findChildViewById(rootView, id);
      if (cbFeature == null) {
        break missingId;
      }

      return new ItemFeatureMultipleItemBinding((FrameLayout) rootView, cbFeature);
    }
    // Reached only through the break above, so the message always names cb_feature.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
