/*
 * Lets code reach a new-building promo block's title, description and read-more text as fields of
 * one holder. inflate builds the block and delegates to bind. bind finds the three text views in
 * order and creates the holder only if each of them exists. getRoot returns the LinearLayout for
 * placing the block in a parent or list.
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

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.item_new_building_advertising_text: a LinearLayout root
 * with textTitle, textDescription, textReadMore. bind either finds every field's view or throws.
 */
public final class ItemNewBuildingAdvertisingTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textReadMore;

  private ItemNewBuildingAdvertisingTextBinding(@NonNull LinearLayout rootView, @NonNull TextView
      textTitle, @NonNull TextView textDescription, @NonNull TextView textReadMore) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textDescription = textDescription;
    this.textReadMore = textReadMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBuildingAdvertisingTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewBuildingAdvertisingTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root. The manual attach below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_new_building_advertising_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewBuildingAdvertisingTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in the order textTitle, textDescription, textReadMore. The first view that
      // is missing stops the search and is the one reported.
      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textReadMore;
      TextView textReadMore = ViewBindings.findChildViewById(rootView, id);
      if (textReadMore == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires a LinearLayout root.
      return new ItemNewBuildingAdvertisingTextBinding((LinearLayout) rootView, textTitle,
          textDescription, textReadMore);
    }
    // Example: with textTitle and textDescription present but textReadMore absent, id is
    // R.id.textReadMore when the block is left, so that is the name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
