/*
 * Binds the delivery section of an ad form: a ConstraintLayout root with left and right
 * Guidelines, an AdPriceSettingItemView named swDelivery and two text views. The single inflate
 * overload takes a parent and an attach flag and ends in bind, which resolves the five children in
 * order and stores them through the private constructor. Any missing child ends binding with an
 * exception naming its ID.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

import tj.somon.somontj.view.AdPriceSettingItemView;

public final class AdDeliveryViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are required too: removing one from the XML makes bind throw even though a
   * Guideline draws nothing.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final AdPriceSettingItemView swDelivery;

  @NonNull
  public final TextView textDelivery;

  @NonNull
  public final TextView textTopDescription;

  private AdDeliveryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline,
      @NonNull AdPriceSettingItemView swDelivery, @NonNull TextView textDelivery,
      @NonNull TextView textTopDescription) {
    this.rootView = rootView;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.swDelivery = swDelivery;
    this.textDelivery = textDelivery;
    this.textTopDescription = textTopDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload in this class, so callers pass the container; parent may be null
   * only when attachToParent is false, since addView is called on it.
   */
  @NonNull
  public static AdDeliveryViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching, so the root is added once, by addView, and only
    // when requested.
    View root = inflater.inflate(R.layout.ad_delivery_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdDeliveryViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.leftGuideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.rightGuideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.swDelivery;
      // A custom view type; if the XML uses a different class under this ID, the assignment throws
      // ClassCastException instead of reporting a missing view.
      AdPriceSettingItemView swDelivery = ViewBindings.findChildViewById(rootView, id);
      if (swDelivery == null) {
        break missingId;
      }

      id = R.id.textDelivery;
      TextView textDelivery = ViewBindings.findChildViewById(rootView, id);
      if (textDelivery == null) {
        break missingId;
      }

      id = R.id.textTopDescription;
      TextView textTopDescription = ViewBindings.findChildViewById(rootView, id);
      if (textTopDescription == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, so a binding never holds a null child.
      return new AdDeliveryViewBinding((ConstraintLayout) rootView, leftGuideline, rightGuideline,
          swDelivery, textDelivery, textTopDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
