/*
 * Binds the activity_add_panorama layout. The view tree is inflated detached, added to the parent
 * only if attachToParent is true, and then resolved by bind. bind looks up the two child views in
 * order and builds the binding only when both are found.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.activity_add_panorama: a LinearLayout root with toolbar,
 * navigationFragment. bind either finds every field's view or throws.
 */
public final class ActivityAddPanoramaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final FragmentContainerView navigationFragment;

  private ActivityAddPanoramaBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar
      toolbar, @NonNull FragmentContainerView navigationFragment) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.navigationFragment = navigationFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPanoramaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root from the parent, so the
    // root's XML layout attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPanoramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to that parent, but attachToRoot
    // stays false so attachToParent alone decides whether to attach.
    View root = inflater.inflate(R.layout.activity_add_panorama, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPanoramaBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a view is missing, the break leaves id
    // holding the first ID that was not found, checking toolbar before navigationFragment.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.navigationFragment;
      FragmentContainerView navigationFragment = ViewBindings.findChildViewById(rootView, id);
      if (navigationFragment == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityAddPanoramaBinding((LinearLayout) rootView, toolbar, navigationFragment);
    }
    // getResourceName returns the full "package:id/name" form, so a missing toolbar produces a
    // message ending in ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
