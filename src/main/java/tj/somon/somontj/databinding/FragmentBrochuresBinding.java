/*
 * Binds R.layout.fragment_brochures to a RecyclerView and a toolbar under a ConstraintLayout root.
 * inflate creates the view tree and bind resolves rvItems, then toolbar. bind returns a binding
 * only when both exist and otherwise throws with the name of the first id not found.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import net.syverix.jacars.R;

public final class FragmentBrochuresBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentBrochuresBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvItems, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.rvItems = rvItems;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrochuresBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand. parent has no nullability mark but
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_brochures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrochuresBinding bind(@NonNull View rootView) {
    int id;
    // If both views are absent, the message names rvItems, because it is looked up first and the
    // break leaves id set to it.
    missingId: {
      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentBrochuresBinding((ConstraintLayout) rootView, rvItems, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
