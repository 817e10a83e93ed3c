/*
 * Binds the map marker layout, a FrameLayout root holding one price TextView; both inflate
 * overloads lead into bind, which finds that child or throws naming its resource id.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class LayoutSimilarDealsMapMarkerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textPrice;

  private LayoutSimilarDealsMapMarkerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textPrice) {
    this.rootView = rootView;
    this.textPrice = textPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload passing a null parent and no attaching, so the inflater has no parent to
   * build layout params from and the root's layout_ attributes go unused.
   */
  @NonNull
  public static LayoutSimilarDealsMapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimilarDealsMapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_similar_deals_map_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to FrameLayout only after textPrice has been found.
   */
  @NonNull
  public static LayoutSimilarDealsMapMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      return new LayoutSimilarDealsMapMarkerBinding((FrameLayout) rootView, textPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
