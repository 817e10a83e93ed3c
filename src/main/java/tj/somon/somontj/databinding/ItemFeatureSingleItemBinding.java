/*
 * Holds a FrameLayout root and its TextView tvFeature, found in bind under the tv_feature id;
 * getRoot returns the frame passed to bind.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class ItemFeatureSingleItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvFeature;

  private ItemFeatureSingleItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvFeature) {
    this.rootView = rootView;
    this.tvFeature = tvFeature;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeatureSingleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required child, a failed lookup always reports tv_feature.
      id = R.id.tv_feature;
      TextView tvFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature == null) {
        break missingId;
      }

      // The cast root and the found child go straight into the private constructor; nothing else
      // is checked.
      return new ItemFeatureSingleItemBinding((FrameLayout) rootView, tvFeature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
