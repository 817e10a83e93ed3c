/*
 * Binds the home-evaluation flow layout: a FrameLayout root holding one FragmentContainerView.
 * inflate and bind both return a binding only when that container is present, so callers can use
 * the field without a null check.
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
 * Typed handles to the views of R.layout.fragment_home_evaluation_flow: a FrameLayout root with
 * homeEvaluationNavHostFragment. bind either finds every field's view or throws.
 */
public final class FragmentHomeEvaluationFlowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView homeEvaluationNavHostFragment;

  private FragmentHomeEvaluationFlowBinding(@NonNull FrameLayout rootView, @NonNull
      FragmentContainerView homeEvaluationNavHostFragment) {
    this.rootView = rootView;
    this.homeEvaluationNavHostFragment = homeEvaluationNavHostFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received, not the parent that inflate may have attached it
    // to.
    return rootView;
  }

  @NonNull
  public static FragmentHomeEvaluationFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeEvaluationFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is always false, whatever attachToParent says. Any attaching happens next through
    // addView, which keeps the returned value the FrameLayout root.
    View root = inflater.inflate(R.layout.fragment_home_evaluation_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeEvaluationFlowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.homeEvaluationNavHostFragment;
      // Only the children of rootView and their descendants are searched, so an id placed on the
      // root itself would not match.
      FragmentContainerView homeEvaluationNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (homeEvaluationNavHostFragment == null) {
        break missingId;
      }

      return new FragmentHomeEvaluationFlowBinding((FrameLayout) rootView,
          homeEvaluationNavHostFragment);
    }
    // Turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
