/*
 * Wraps a layout whose root is a FastFilterChips view; fastFilterChip and the root are one object,
 * so bind casts instead of searching children.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import tj.somon.somontj.view.FastFilterChips;

public final class FeatureChipItemBinding implements ViewBinding {
  @NonNull
  private final FastFilterChips rootView;

  @NonNull
  public final FastFilterChips fastFilterChip;

  private FeatureChipItemBinding(@NonNull FastFilterChips rootView,
      @NonNull FastFilterChips fastFilterChip) {
    this.rootView = rootView;
    this.fastFilterChip = fastFilterChip;
  }

  @Override
  @NonNull
  public FastFilterChips getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureChipItemBinding bind(@NonNull View rootView) {
    // A null root ends here with the message rootView; a root of another view type fails at the
    // cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FastFilterChips fastFilterChip = (FastFilterChips) rootView;

    return new FeatureChipItemBinding((FastFilterChips) rootView, fastFilterChip);
  }
}
