/*
 * Builds bindings for a feature row: a LinearLayout root with a SimpleDraweeView icon and a
 * TextView value. inflate creates the row from R.layout.item_listing_feature and hands it to bind,
 * which finds both children or throws naming the missing one.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import net.syverix.jacars.R;

public final class ItemListingFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView iconImage;

  @NonNull
  public final TextView textValue;

  private ItemListingFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView iconImage, @NonNull TextView textValue) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListingFeatureBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the row itself rather than the
    // parent, so bind receives the row's root. parent may be null when attachToParent is false,
    // but a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_listing_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListingFeatureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconImage;
      SimpleDraweeView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.textValue;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      // The cast assumes the root of the inflated row is a LinearLayout.
      return new ItemListingFeatureBinding((LinearLayout) rootView, iconImage, textValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
