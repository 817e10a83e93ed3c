/*
 * Wraps the fragment_remove_flow tree: inflate builds it, and bind resolves the app bar, the
 * toolbar, two toolbar text views and a FrameLayout container beneath the CoordinatorLayout root.
 * Lookups go in field order, and the first id not found ends bind with an exception naming it.
 * Otherwise the private constructor stores the views.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.fragment_remove_flow: a CoordinatorLayout root with
 * appBarLayout, toolbar, tvToolbarTitle, tvToolbarSubTitle, container. bind either finds every
 * field's view or throws.
 */
public final class FragmentRemoveFlowBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvToolbarSubTitle;

  @NonNull
  public final FrameLayout container;

  private FragmentRemoveFlowBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout
      appBarLayout, @NonNull MaterialToolbar toolbar, @NonNull TextView tvToolbarTitle, @NonNull
      TextView tvToolbarSubTitle, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvToolbarSubTitle = tvToolbarSubTitle;
    this.container = container;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoveFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless shortcut: the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoveFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so attaching stays with attachToParent; passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_remove_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoveFlowBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it identifies the missing view.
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

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvToolbarSubTitle;
      TextView tvToolbarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarSubTitle == null) {
        break missingId;
      }

      id = R.id.container;
      // container is the last lookup, so it is checked only after every toolbar view was found.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout, so a root of another type throws ClassCastException
      // here.
      return new FragmentRemoveFlowBinding((CoordinatorLayout) rootView, appBarLayout, toolbar,
          tvToolbarTitle, tvToolbarSubTitle, container);
    }
    // Example: without tvToolbarSubTitle, id stays R.id.tvToolbarSubTitle and the message ends
    // with its package:type/entry name; container is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
