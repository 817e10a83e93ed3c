/*
 * The inflate overloads produce a root and give it to bind, which checks for the search view, the
 * city list and the continue button in that order. If all three are present the binding wraps them
 * with the ConstraintLayout root; otherwise the first absent id ends the sequence and is named in
 * the exception. None of the children is an included layout, so each field is the view found.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.fragment_choose_place: a ConstraintLayout root with
 * svFilter, rvCities, btnContinue. bind either finds every field's view or throws.
 */
public final class FragmentChoosePlaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchView svFilter;

  @NonNull
  public final RecyclerView rvCities;

  @NonNull
  public final MaterialButton btnContinue;

  private FragmentChoosePlaceBinding(@NonNull ConstraintLayout rootView, @NonNull SearchView
      svFilter, @NonNull RecyclerView rvCities, @NonNull MaterialButton btnContinue) {
    this.rootView = rootView;
    this.svFilter = svFilter;
    this.rvCities = rvCities;
    this.btnContinue = btnContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoosePlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoosePlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; for attachToParent true, parent must be non-null
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_choose_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoosePlaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // svFilter must be the appcompat SearchView, not the framework one, or this assignment
      // throws ClassCastException.
      id = R.id.svFilter;
      SearchView svFilter = ViewBindings.findChildViewById(rootView, id);
      if (svFilter == null) {
        break missingId;
      }

      id = R.id.rvCities;
      RecyclerView rvCities = ViewBindings.findChildViewById(rootView, id);
      if (rvCities == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which fails with ClassCastException for any other root
      // class.
      return new FragmentChoosePlaceBinding((ConstraintLayout) rootView, svFilter, rvCities,
          btnContinue);
    }
    // id holds the lookup that failed; with svFilter missing the other two are never searched and
    // the message names svFilter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
