/*
 * Wraps a RecyclerView that is itself the whole layout, so bind has no children to look up and
 * only checks and casts the root.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemRubricsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private ItemRubricsBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRubricsBinding bind(@NonNull View rootView) {
    // Rejects null up front, because casting null would succeed and the binding would store a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRubricsBinding((RecyclerView) rootView);
  }
}
