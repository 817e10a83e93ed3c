/*
 * Binds one amenity or feature entry of a new-building card: a Fresco SimpleDraweeView for its
 * icon and a text view for its title, inside a LinearLayout root. inflate creates the entry and
 * passes its root to bind. bind finds the icon first and then the title, and builds the holder
 * only when both are found. The holder suits one item in a list of such entries.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.item_new_building_card_amenities_feature: a LinearLayout
 * root with iconPreview, textTitle. bind either finds every field's view or throws.
 */
public final class ItemNewBuildingCardAmenitiesFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView iconPreview;

  @NonNull
  public final TextView textTitle;

  private ItemNewBuildingCardAmenitiesFeatureBinding(@NonNull LinearLayout rootView, @NonNull
      SimpleDraweeView iconPreview, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.iconPreview = iconPreview;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBuildingCardAmenitiesFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not resolved until the entry is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewBuildingCardAmenitiesFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives this layout's root and not the parent. A manual
    // attach follows only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_building_card_amenities_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewBuildingCardAmenitiesFeatureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is searched first, so a layout missing both views reports iconPreview.
      id = R.id.iconPreview;
      // The lookup is typed as SimpleDraweeView, so a view with this id of another class fails on
      // the cast instead of counting as missing.
      SimpleDraweeView iconPreview = ViewBindings.findChildViewById(rootView, id);
      if (iconPreview == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast requires a LinearLayout root.
      return new ItemNewBuildingCardAmenitiesFeatureBinding((LinearLayout) rootView, iconPreview,
          textTitle);
    }
    // At this point id names whichever of the two views was not found, and it is turned into a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
