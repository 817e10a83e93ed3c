/*
 * Binds a layout whose views are inflated straight into a caller-given parent, so the parent
 * itself becomes the binding root. inflate adds the layout's views to parent and then binds
 * parent. bind then looks for the RecyclerView below that root and either wraps it or throws
 * naming its id.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class AdPriceAttributesViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvAttributes;

  private AdPriceAttributesViewBinding(@NonNull View rootView,
      @NonNull RecyclerView rvAttributes) {
    this.rootView = rootView;
    this.rvAttributes = rvAttributes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdPriceAttributesViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent becomes the binding root, so it is checked at runtime despite its annotation. A
    // null parent fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent and returns parent, so the
    // returned value is not needed.
    inflater.inflate(R.layout.ad_price_attributes_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AdPriceAttributesViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvAttributes;
      RecyclerView rvAttributes = ViewBindings.findChildViewById(rootView, id);
      if (rvAttributes == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so a parent of any type is accepted.
      return new AdPriceAttributesViewBinding(rootView, rvAttributes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
