/*
 * Inflates or wraps the log-in layout and returns its FrameLayout root with the navigation host
 * container and the included progress layout. bind looks up nav_host_fragment and then progress,
 * throws on the first absent id with its resource name, and wraps progress in
 * LayoutProgressBinding.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.activity_log_in: a FrameLayout root with navHostFragment,
 * progress. bind either finds every field's view or throws.
 */
public final class ActivityLogInBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field name is camel case, but bind looks it up by R.id.nav_host_fragment.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final LayoutProgressBinding progress;

  private ActivityLogInBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView
      navHostFragment, @NonNull LayoutProgressBinding progress) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_log_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogInBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it at the missing view; a layout lacking the
    // progress include fails with id R.id.progress.
    missingId: {
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // progress is wrapped only after it has been found.
      LayoutProgressBinding binding_progress = LayoutProgressBinding.bind(progress);

      // The cast requires a FrameLayout root.
      return new ActivityLogInBinding((FrameLayout) rootView, navHostFragment, binding_progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
