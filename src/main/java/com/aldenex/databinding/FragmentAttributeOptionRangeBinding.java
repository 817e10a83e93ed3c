/*
 * Gives typed access to the views of an inflated option-range layout: an app bar, an apply button,
 * a toolbar, and a min and a max pair, each made of a TextInputLayout and a
 * MaterialAutoCompleteTextView. inflate builds the tree, optionally appends it to the parent and
 * hands the root to bind. bind checks all seven children by id. It either returns a binding rooted
 * at a ConstraintLayout or throws naming the first child not found. The fields are final
 * references into that one tree.
 */
package com.aldenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.aldenex.R;

public final class FragmentAttributeOptionRangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final TextInputLayout textLayoutMax;

  @NonNull
  public final TextInputLayout textLayoutMin;

  @NonNull
  public final MaterialAutoCompleteTextView textMax;

  @NonNull
  public final MaterialAutoCompleteTextView textMin;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, which supplies every view already checked for null.
   */
  private FragmentAttributeOptionRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnApply,
      @NonNull TextInputLayout textLayoutMax, @NonNull TextInputLayout textLayoutMin,
      @NonNull MaterialAutoCompleteTextView textMax,
      @NonNull MaterialAutoCompleteTextView textMin, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnApply = btnApply;
    this.textLayoutMax = textLayoutMax;
    this.textLayoutMin = textLayoutMin;
    this.textMax = textMax;
    this.textMin = textMin;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttributeOptionRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the root afterwards still gives the inflater the parent's
    // layout parameters. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_attribute_option_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttributeOptionRangeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The order here decides the message. If textLayoutMax and textMin are both absent, id still
      // holds the value of textLayoutMax when the block exits, so textMin is never reported.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.textLayoutMax;
      TextInputLayout textLayoutMax = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutMax == null) {
        break missingId;
      }

      id = R.id.textLayoutMin;
      TextInputLayout textLayoutMin = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutMin == null) {
        break missingId;
      }

      id = R.id.textMax;
      MaterialAutoCompleteTextView textMax = ViewBindings.findChildViewById(rootView, id);
      if (textMax == null) {
        break missingId;
      }

      id = R.id.textMin;
      MaterialAutoCompleteTextView textMin = ViewBindings.findChildViewById(rootView, id);
      if (textMin == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout; otherwise it throws ClassCastException.
      return new FragmentAttributeOptionRangeBinding((ConstraintLayout) rootView, appBarLayout,
          btnApply, textLayoutMax, textLayoutMin, textMax, textMin, toolbar);
    }
    // Resolves the failing int to its package:type/entry resource name, so the exception
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
