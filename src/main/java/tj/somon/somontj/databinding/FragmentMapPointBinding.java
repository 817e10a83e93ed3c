/*
 * Holds typed references to a map screen's views: an app bar with toolbar, a FragmentContainerView
 * that hosts a fragment, and three image controls. bind resolves them in declaration order, and
 * the private constructor receives only views that were found. inflate and bind are therefore the
 * only ways to get an instance, and both either return a complete binding or throw.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
 * Typed handles to the views of R.layout.fragment_map_point: a ConstraintLayout root with
 * appBarLayout, toolbar, map, iconZoomIn, iconZoomOut, iconMapType. bind either finds every
 * field's view or throws.
 */
public final class FragmentMapPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only the container is bound; the fragment inside it is managed by a fragment manager, not by
   * this class.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final ImageView iconZoomIn;

  @NonNull
  public final ImageView iconZoomOut;

  @NonNull
  public final ImageView iconMapType;

  private FragmentMapPointBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout
      appBarLayout, @NonNull MaterialToolbar toolbar, @NonNull FragmentContainerView map, @NonNull
      ImageView iconZoomIn, @NonNull ImageView iconZoomOut, @NonNull ImageView iconMapType) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.map = map;
    this.iconZoomIn = iconZoomIn;
    this.iconZoomOut = iconZoomOut;
    this.iconMapType = iconMapType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates detached; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the return value is the root view. Attaching is done
    // by the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_map_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapPointBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in sequence, and the first null breaks out with id naming that view. If
    // iconZoomOut is missing, iconZoomIn and the three before it were found, and the message
    // reports the resource name of R.id.iconZoomOut.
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

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.iconZoomIn;
      ImageView iconZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (iconZoomIn == null) {
        break missingId;
      }

      id = R.id.iconZoomOut;
      ImageView iconZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (iconZoomOut == null) {
        break missingId;
      }

      id = R.id.iconMapType;
      ImageView iconMapType = ViewBindings.findChildViewById(rootView, id);
      if (iconMapType == null) {
        break missingId;
      }

      // Reached only when all six lookups were non-null; the cast fails if the root is not a
      // ConstraintLayout.
      return new FragmentMapPointBinding((ConstraintLayout) rootView, appBarLayout, toolbar, map,
          iconZoomIn, iconZoomOut, iconMapType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
