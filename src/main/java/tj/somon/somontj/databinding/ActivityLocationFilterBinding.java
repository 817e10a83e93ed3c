/*
 * Wraps the location filter layout, whose root is itself a FragmentContainerView with no bound
 * children, so bind needs no id lookups.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.activity_location_filter: a FragmentContainerView root
 * with no other views. bind either finds every field's view or throws.
 */
public final class ActivityLocationFilterBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  private ActivityLocationFilterBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params only; addView below attaches, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_location_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationFilterBinding bind(@NonNull View rootView) {
    // With no child ids to search, the only checks are this null test, which throws with the text
    // rootView, and the cast below, which throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityLocationFilterBinding((FragmentContainerView) rootView);
  }
}
