/*
 * Implements ViewBinding for a layout that is one CheckedTextView, which getRoot returns with that
 * type.
 */
package tj.somon.somontj.databinding;

import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MultichoiceItemBinding implements ViewBinding {
  private @NonNull CheckedTextView rootView;

  @Override
  public @NonNull CheckedTextView getRoot() {
    return rootView;
  }
}
