/*
 * Wraps a Chip that is the entire layout; chipSuggested and getRoot() return that same Chip.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

public final class ItemChatSuggestedBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip chipSuggested;

  private ItemChatSuggestedBinding(@NonNull Chip rootView, @NonNull Chip chipSuggested) {
    this.rootView = rootView;
    this.chipSuggested = chipSuggested;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSuggestedBinding bind(@NonNull View rootView) {
    // bind checks only for null, which throws NullPointerException with the message rootView, and
    // then casts; a view that is not a Chip throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Chip chipSuggested = (Chip) rootView;

    return new ItemChatSuggestedBinding((Chip) rootView, chipSuggested);
  }
}
