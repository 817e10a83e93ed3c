/*
 * Wraps a row whose root view is itself an AdPriceSettingItemView and exposes it both as the root
 * and as priceAttribute; bind only casts and looks up no children.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import tj.somon.somontj.view.AdPriceSettingItemView;

public final class PriceAttributeItemBinding implements ViewBinding {
  @NonNull
  private final AdPriceSettingItemView rootView;

  @NonNull
  public final AdPriceSettingItemView priceAttribute;

  private PriceAttributeItemBinding(@NonNull AdPriceSettingItemView rootView,
      @NonNull AdPriceSettingItemView priceAttribute) {
    this.rootView = rootView;
    this.priceAttribute = priceAttribute;
  }

  @NonNull
  @Override
  public AdPriceSettingItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceAttributeItemBinding bind(@NonNull View rootView) {
    // Rejects a null root up front with a NullPointerException naming the parameter; a root of
    // another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AdPriceSettingItemView priceAttribute = (AdPriceSettingItemView) rootView;

    return new PriceAttributeItemBinding((AdPriceSettingItemView) rootView, priceAttribute);
  }
}
