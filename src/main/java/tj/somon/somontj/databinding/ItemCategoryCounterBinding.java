/*
 * Wraps a MaterialTextView that is the whole layout, so text1 and getRoot() return the same view,
 * and bind only checks for null and casts.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ItemCategoryCounterBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView text1;

  private ItemCategoryCounterBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryCounterBinding bind(@NonNull View rootView) {
    // A null view throws NullPointerException carrying the text rootView; any view that is not a
    // MaterialTextView fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialTextView text1 = (MaterialTextView) rootView;

    return new ItemCategoryCounterBinding((MaterialTextView) rootView, text1);
  }
}
