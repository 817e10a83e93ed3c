/*
 * Binds the main flow layout: a LinearLayout root holding a bottom navigation bar and a
 * FrameLayout container, exposed as final typed fields. inflate builds the tree and passes it to
 * bind. bind finds the navigation bar first and the container second, and throws naming the first
 * id it cannot find.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.syverix.jacars.R;

public final class FragmentMainFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout mainFlowContainer;

  private FragmentMainFlowBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout mainFlowContainer) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.mainFlowContainer = mainFlowContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainFlowBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainFlowBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported: with both views missing, the message names
    // bottomNavigation.
    missingId: {
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.mainFlowContainer;
      FrameLayout mainFlowContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainFlowContainer == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; bottomNavigation and mainFlowContainer are stored as
      // found.
      return new FragmentMainFlowBinding((LinearLayout) rootView, bottomNavigation,
          mainFlowContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
