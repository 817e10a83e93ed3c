/*
 * Binds the layout_premium_ad_item layout, whose root is itself a PremiumAdView, so the binding
 * does no child lookups and exposes that root twice.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tj.somon.somontj.R;
import tj.somon.somontj.view.PremiumAdView;

public final class LayoutPremiumAdItemBinding implements ViewBinding {
  @NonNull
  private final PremiumAdView rootView;

  /**
   * Same object as the root; bind casts the root once for each and passes both to the constructor.
   */
  @NonNull
  public final PremiumAdView premiumView;

  private LayoutPremiumAdItemBinding(@NonNull PremiumAdView rootView,
      @NonNull PremiumAdView premiumView) {
    this.rootView = rootView;
    this.premiumView = premiumView;
  }

  @Override
  @NonNull
  public PremiumAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPremiumAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPremiumAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_premium_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPremiumAdItemBinding bind(@NonNull View rootView) {
    // The annotation does not stop a Java caller from passing null, so this check makes that case
    // fail at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    PremiumAdView premiumView = (PremiumAdView) rootView;

    return new LayoutPremiumAdItemBinding((PremiumAdView) rootView, premiumView);
  }
}
