/*
 * Wraps an inflated progress layout whose root FrameLayout is also exposed as loader, plus the
 * required ProgressBar found by id; a missing ProgressBar makes bind throw a NullPointerException
 * naming the id.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class LayoutProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final ProgressBar progressBar;

  private LayoutProgressBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout loader,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.loader = loader;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressBinding bind(@NonNull View rootView) {
    // loader is the root itself cast, so loader and getRoot return the same object, and a root
    // that is not a FrameLayout throws ClassCastException before any lookup.
    final FrameLayout loader = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when the ProgressBar was found.
      return new LayoutProgressBinding((FrameLayout) rootView, loader, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
