/*
 * Binds R.layout.fragment_new_categories_flow, whose only required child is a
 * FragmentContainerView, to its ConstraintLayout root. inflate builds the view and bind checks for
 * that single child, throwing with its resource name if it is absent.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class FragmentNewCategoriesFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView newCategoriesNavHostFragment;

  private FragmentNewCategoriesFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView newCategoriesNavHostFragment) {
    this.rootView = rootView;
    this.newCategoriesNavHostFragment = newCategoriesNavHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewCategoriesFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // The convenience form passes no parent and no attach, so the returned root has no parent and
    // no parent-derived layout parameters until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewCategoriesFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_categories_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewCategoriesFlowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.newCategoriesNavHostFragment;
      // With only one lookup, a failure here is the only way to reach the throw below, so the
      // message always names this id.
      FragmentContainerView newCategoriesNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (newCategoriesNavHostFragment == null) {
        break missingId;
      }

      return new FragmentNewCategoriesFlowBinding((ConstraintLayout) rootView,
          newCategoriesNavHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
