/*
 * Holds typed references to a LinearLayout root and two of its children found by id. bind reuses
 * the root itself as cityContainerView, looks up the arrow image and then the city text, and
 * throws a NullPointerException naming the first id that is not found.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class ContentAdGeopointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cityContainerView;

  @NonNull
  public final ImageView ivCityArrow;

  @NonNull
  public final TextView tvCityValue;

  private ContentAdGeopointBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cityContainerView, @NonNull ImageView ivCityArrow,
      @NonNull TextView tvCityValue) {
    this.rootView = rootView;
    this.cityContainerView = cityContainerView;
    this.ivCityArrow = ivCityArrow;
    this.tvCityValue = tvCityValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAdGeopointBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup last tried, so the error path below names the view that was
    // missing.
    int id;
    missingId: {
      // No lookup is made for this field: it is the root cast to LinearLayout, so
      // cityContainerView and getRoot() return the same object, and a root of another type fails
      // here with a ClassCastException.
      LinearLayout cityContainerView = (LinearLayout) rootView;

      id = R.id.ivCityArrow;
      ImageView ivCityArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCityArrow == null) {
        break missingId;
      }

      id = R.id.tvCityValue;
      TextView tvCityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCityValue == null) {
        break missingId;
      }

      return new ContentAdGeopointBinding((LinearLayout) rootView, cityContainerView, ivCityArrow,
          tvCityValue);
    }
    // The reported name has the form "package:id/entry", for example
    // "net.syverix.jacars:id/tvCityValue".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
