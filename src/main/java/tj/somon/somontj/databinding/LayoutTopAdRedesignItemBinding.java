/*
 * Binds layout_top_ad_redesign_item, whose root view is a TopAdView; the root doubles as adView,
 * so bind needs no id lookups and cannot report a missing view.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tj.somon.somontj.R;
import tj.somon.somontj.view.TopAdView;

public final class LayoutTopAdRedesignItemBinding implements ViewBinding {
  @NonNull
  private final TopAdView rootView;

  /**
   * Refers to the root view, identical to what getRoot returns.
   */
  @NonNull
  public final TopAdView adView;

  private LayoutTopAdRedesignItemBinding(@NonNull TopAdView rootView, @NonNull TopAdView adView) {
    this.rootView = rootView;
    this.adView = adView;
  }

  @Override
  @NonNull
  public TopAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopAdRedesignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopAdRedesignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; otherwise the inflater only borrows it
    // for layout params.
    View root = inflater.inflate(R.layout.layout_top_ad_redesign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopAdRedesignItemBinding bind(@NonNull View rootView) {
    // Explicit null check gives a NullPointerException labelled rootView before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Inflating a layout whose root is not a TopAdView fails on this cast with ClassCastException.
    TopAdView adView = (TopAdView) rootView;

    return new LayoutTopAdRedesignItemBinding((TopAdView) rootView, adView);
  }
}
