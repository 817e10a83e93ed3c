/*
 * Binds a LinearLayout root that contains a btnRetry button. bind looks up only the button, and a
 * missing button ends in a NullPointerException naming its id.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class RetryBlockLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRetry;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final LinearLayout retry;

  private RetryBlockLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnRetry,
      @NonNull LinearLayout retry) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.retry = retry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetryBlockLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // retry is the root itself, since findChildViewById searches only below the root, so retry
      // and getRoot() refer to the same LinearLayout.
      LinearLayout retry = (LinearLayout) rootView;

      return new RetryBlockLayoutBinding((LinearLayout) rootView, btnRetry, retry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
