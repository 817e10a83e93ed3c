/*
 * Wraps the inflated discount-selection screen so callers reach its list without their own
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind resolves the
 * RecyclerView by id and builds the holder, and it can also be called on a view inflated
 * elsewhere. getRoot hands back the LinearLayout, for example as the fragment's content view.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.fragment_select_discount: a LinearLayout root with
 * rvDiscounts. bind either finds every field's view or throws.
 */
public final class FragmentSelectDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDiscounts;

  private FragmentSelectDiscountBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView
      rvDiscounts) {
    this.rootView = rootView;
    this.rvDiscounts = rvDiscounts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML have nothing to be resolved against,
    // so the view gets default layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so it returns the
    // layout's own root rather than the parent. Attaching is done by hand below, and bind
    // therefore always sees the LinearLayout.
    View root = inflater.inflate(R.layout.fragment_select_discount, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectDiscountBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error code with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.rvDiscounts;
      RecyclerView rvDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscounts == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentSelectDiscountBinding((LinearLayout) rootView, rvDiscounts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
