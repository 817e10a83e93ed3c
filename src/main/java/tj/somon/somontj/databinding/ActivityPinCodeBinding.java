/*
 * Layout inflation and binding meet in bind, which resolves four children in order and wraps the
 * last one, an included progress layout, in its own LayoutProgressBinding. The label missingId
 * lets every lookup share one failure path, where the id that could not be found is reported by
 * resource name. The navHostFragment field is filled from the R.id.nav_host_fragment view, so the
 * field name and the layout id differ.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.activity_pin_code: a ConstraintLayout root with
 * appBarLayout, toolbar, navHostFragment, progress. bind either finds every field's view or
 * throws.
 */
public final class ActivityPinCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final LayoutProgressBinding progress;

  private ActivityPinCodeBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout
      appBarLayout, @NonNull MaterialToolbar toolbar, @NonNull FragmentContainerView
      navHostFragment, @NonNull LayoutProgressBinding progress) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.navHostFragment = navHostFragment;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true the view is added by hand,
    // so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout id here is nav_host_fragment while the field is navHostFragment; a search for
      // the field name would not find it.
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
      // The progress view found above is wrapped in its nested binding only after the three
      // earlier lookups have passed.
      LayoutProgressBinding binding_progress = LayoutProgressBinding.bind(progress);

      // Casting the root to ConstraintLayout fails with ClassCastException for any other root
      // class.
      return new ActivityPinCodeBinding((ConstraintLayout) rootView, appBarLayout, toolbar,
          navHostFragment, binding_progress);
    }
    // id holds whichever of the four lookups broke out, so a missing progress view leaves
    // R.id.progress in the message even though the three before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
