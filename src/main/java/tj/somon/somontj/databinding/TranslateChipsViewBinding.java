/*
 * Binds a layout whose root is itself a Chip, so rootView and languageChip are the same object.
 * bind casts the given view instead of searching for a child, and there is no inflate method.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

public final class TranslateChipsViewBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip languageChip;

  private TranslateChipsViewBinding(@NonNull Chip rootView, @NonNull Chip languageChip) {
    this.rootView = rootView;
    this.languageChip = languageChip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslateChipsViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Chip throws ClassCastException here.
    Chip languageChip = (Chip) rootView;

    return new TranslateChipsViewBinding((Chip) rootView, languageChip);
  }
}
