/*
 * Wraps a layout with an adPrice StatelyEditText, a tvCurrency TextView and an
 * AdPriceAttributesView. inflate builds the tree, attaches it only when asked and hands the root
 * to bind. bind resolves the three children in the order ad_price, priceAttributesView,
 * tv_currency and returns an immutable binding. A missing child stops binding with an exception
 * naming its id.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

import tj.somon.somontj.view.AdPriceAttributesView;
import tj.somon.somontj.view.text.StatelyEditText;

public final class AdPriceViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatelyEditText adPrice;

  @NonNull
  public final AdPriceAttributesView priceAttributesView;

  @NonNull
  public final TextView tvCurrency;

  private AdPriceViewBinding(@NonNull ConstraintLayout rootView, @NonNull StatelyEditText adPrice,
      @NonNull AdPriceAttributesView priceAttributesView, @NonNull TextView tvCurrency) {
    this.rootView = rootView;
    this.adPrice = adPrice;
    this.priceAttributesView = priceAttributesView;
    this.tvCurrency = tvCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdPriceViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params without attaching. attachToParent true requires a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.ad_price_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdPriceViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the shared throw. For example, if ad_price and priceAttributesView
    // resolve but tv_currency does not, id equals R.id.tv_currency when the block exits, and that
    // name appears in the message.
    missingId: {
      id = R.id.ad_price;
      StatelyEditText adPrice = ViewBindings.findChildViewById(rootView, id);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.priceAttributesView;
      // The result of findChildViewById is generic and is narrowed by this assignment, so a view
      // of another class under this id fails with ClassCastException.
      AdPriceAttributesView priceAttributesView = ViewBindings.findChildViewById(rootView, id);
      if (priceAttributesView == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new AdPriceViewBinding((ConstraintLayout) rootView, adPrice, priceAttributesView,
          tvCurrency);
    }
    // This is reached only through a break, so id is the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
