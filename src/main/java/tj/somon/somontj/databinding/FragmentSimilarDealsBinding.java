/*
 * Gives the similar-deals map screen typed access to its map-type and zoom icons, a loading
 * indicator and a toolbar. `inflate` builds the view tree from the layout resource, attaches it to
 * the parent only when asked, and passes it to `bind`. `bind` looks up each child by id in a fixed
 * order and wraps the loader child in a nested LayoutProgressBinding. A missing child ends the
 * lookup at its id and raises an exception naming it, so a constructed instance never holds null.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

import net.syverix.jacars.R;

public final class FragmentSimilarDealsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView iconMapType;

  @NonNull
  public final ShapeableImageView iconZoomIn;

  @NonNull
  public final ShapeableImageView iconZoomOut;

  /**
   * Held as the nested binding of the included progress layout, so its inner views are reached
   * through loader rather than directly.
   */
  @NonNull
  public final LayoutProgressBinding loader;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentSimilarDealsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView iconMapType, @NonNull ShapeableImageView iconZoomIn,
      @NonNull ShapeableImageView iconZoomOut, @NonNull LayoutProgressBinding loader,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.iconMapType = iconMapType;
    this.iconZoomIn = iconZoomIn;
    this.iconZoomOut = iconZoomOut;
    this.loader = loader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimilarDealsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call returns the layout root; a true attachToParent with a
    // null parent fails at addView below.
    View root = inflater.inflate(R.layout.fragment_similar_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimilarDealsBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup skips the return and lands on the error lines; id keeps the
    // id that failed.
    missingId: {
      id = R.id.iconMapType;
      ShapeableImageView iconMapType = ViewBindings.findChildViewById(rootView, id);
      if (iconMapType == null) {
        break missingId;
      }

      id = R.id.iconZoomIn;
      ShapeableImageView iconZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (iconZoomIn == null) {
        break missingId;
      }

      id = R.id.iconZoomOut;
      ShapeableImageView iconZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (iconZoomOut == null) {
        break missingId;
      }

      id = R.id.loader;
      // Looked up as a plain View because only the nested binding knows its concrete type and
      // children.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Nested bind can throw on its own if the loader lacks its expected contents, before the
      // toolbar is checked.
      LayoutProgressBinding binding_loader = LayoutProgressBinding.bind(loader);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; reached only after all five lookups
      // succeed.
      return new FragmentSimilarDealsBinding((ConstraintLayout) rootView, iconMapType, iconZoomIn,
          iconZoomOut, binding_loader, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
