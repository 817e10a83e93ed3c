/*
 * Wraps an already inflated progress layout whose root is a LinearLayout holding a ProgressBar and
 * a TextView, giving typed access to them. There is no inflate method here, so callers inflate or
 * include the layout themselves and pass its root to bind, which looks up both children by id and
 * throws if either is absent.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class LayoutProgressUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView text;

  private LayoutProgressUploadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loader,
      @NonNull ProgressBar progressBar, @NonNull TextView text) {
    this.rootView = rootView;
    this.loader = loader;
    this.progressBar = progressBar;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressUploadBinding bind(@NonNull View rootView) {
    // The root itself serves as loader, so loader and getRoot return the same LinearLayout; a root
    // of another type throws ClassCastException here, before any lookup runs.
    LinearLayout loader = (LinearLayout) rootView;

    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new LayoutProgressUploadBinding((LinearLayout) rootView, loader, progressBar, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
