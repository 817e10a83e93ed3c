/*
 * Holds typed references to the views of the developer card layout, whose root is a
 * ConstraintLayout with app bars, a toolbar, several lists, two buttons and spacer views. Callers
 * get an instance from inflate, which creates the view tree, or from bind, which wraps an existing
 * tree. Both paths end in bind, which looks up every required child before calling the private
 * constructor. The references are final, so the binding always points at the tree it was built
 * from and never queries it again.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import net.syverix.jacars.R;

public final class FragmentDeveloperCardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View bottomContainer;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final MaterialButton btnCall;

  @NonNull
  public final MaterialButton btnMore;

  @NonNull
  public final View buttonTopSpace;

  /**
   * This is a second AppBarLayout with its own id; bind requires both it and appBarLayout to be
   * present.
   */
  @NonNull
  public final AppBarLayout collapsingAppBarLayout;

  @NonNull
  public final RecyclerView rvDeveloperInfo;

  @NonNull
  public final RecyclerView rvFastFilters;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded, which is what
   * lets each field be marked non-null.
   */
  private FragmentDeveloperCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View bottomContainer,
      @NonNull View bottomSpace, @NonNull MaterialButton btnCall, @NonNull MaterialButton btnMore,
      @NonNull View buttonTopSpace, @NonNull AppBarLayout collapsingAppBarLayout,
      @NonNull RecyclerView rvDeveloperInfo, @NonNull RecyclerView rvFastFilters,
      @NonNull RecyclerView rvItems, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomContainer = bottomContainer;
    this.bottomSpace = bottomSpace;
    this.btnCall = btnCall;
    this.btnMore = btnMore;
    this.buttonTopSpace = buttonTopSpace;
    this.collapsingAppBarLayout = collapsingAppBarLayout;
    this.rvDeveloperInfo = rvDeveloperInfo;
    this.rvFastFilters = rvFastFilters;
    this.rvItems = rvItems;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching and adds the root to parent only on request, so a non-null parent
   * still supplies layout params when it is not attached. With attachToParent true, parent must be
   * non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentDeveloperCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_developer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order, and the first lookup that returns null breaks
   * out with id still holding that view's id. For example, if btnCall is absent, the first three
   * lookups succeed, id is left at btnCall's id, and the message names that view rather than any
   * later one.
   */
  @NonNull
  public static FragmentDeveloperCardBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the end of this labeled block is the only way to return a binding; any break falls
    // through to the error below.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      View bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.btnCall;
      MaterialButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnMore;
      MaterialButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.buttonTopSpace;
      View buttonTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (buttonTopSpace == null) {
        break missingId;
      }

      id = R.id.collapsingAppBarLayout;
      AppBarLayout collapsingAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingAppBarLayout == null) {
        break missingId;
      }

      id = R.id.rvDeveloperInfo;
      RecyclerView rvDeveloperInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvDeveloperInfo == null) {
        break missingId;
      }

      id = R.id.rvFastFilters;
      RecyclerView rvFastFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFastFilters == null) {
        break missingId;
      }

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

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type throws a
      // ClassCastException here, even after every lookup has passed.
      return new FragmentDeveloperCardBinding((ConstraintLayout) rootView, appBarLayout,
          bottomContainer, bottomSpace, btnCall, btnMore, buttonTopSpace, collapsingAppBarLayout,
          rvDeveloperInfo, rvFastFilters, rvItems, toolbar);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
