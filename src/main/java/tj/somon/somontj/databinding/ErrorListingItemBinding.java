/*
 * Binds an error item whose LinearLayout root carries a retry button and a status text. bind looks
 * up the two children by id in order, and the root itself is exposed as empty, so empty and
 * getRoot return the same object. A missing child stops construction with an exception naming it.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class ErrorListingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final TextView tvStatusAdditional;

  private ErrorListingItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnRetry,
      @NonNull LinearLayout empty, @NonNull TextView tvStatusAdditional) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.empty = empty;
    this.tvStatusAdditional = tvStatusAdditional;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorListingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so when both children are missing the message names btnRetry, not
      // tvStatusAdditional.
      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // Not looked up: the root is cast and reused, so this step can only fail with
      // ClassCastException.
      LinearLayout empty = (LinearLayout) rootView;

      id = R.id.tvStatusAdditional;
      TextView tvStatusAdditional = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusAdditional == null) {
        break missingId;
      }

      return new ErrorListingItemBinding((LinearLayout) rootView, btnRetry, empty,
          tvStatusAdditional);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
