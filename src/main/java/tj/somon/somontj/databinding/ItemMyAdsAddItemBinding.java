/*
 * Holds the add button of a row in the user's adverts list, beside its FrameLayout root. inflate
 * builds the row and passes its root to bind. bind looks up the button by id and returns the
 * holder, or throws naming the missing view. Callers read btnAdAdd to attach their own click
 * handling.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.item_my_ads_add_item: a FrameLayout root with btnAdAdd.
 * bind either finds every field's view or throws.
 */
public final class ItemMyAdsAddItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAdAdd;

  private ItemMyAdsAddItemBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnAdAdd) {
    this.rootView = rootView;
    this.btnAdAdd = btnAdAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAdsAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAdsAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root here because attaching is done separately below.
    // A true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_ads_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAdsAddItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before the lookup so the error path below can name it if the button is
      // absent.
      id = R.id.btnAdAdd;
      // The lookup is typed by the variable, so a view with this id that is not a MaterialButton
      // fails with a ClassCastException rather than returning null.
      MaterialButton btnAdAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdAdd == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new ItemMyAdsAddItemBinding((FrameLayout) rootView, btnAdAdd);
    }
    // Reached only when btnAdAdd was not found. The id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
