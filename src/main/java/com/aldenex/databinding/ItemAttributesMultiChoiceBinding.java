/*
 * Gives typed access to the MaterialCheckBox of a small layout whose root is a FrameLayout. There
 * is no inflate method, so callers inflate the layout themselves and pass its root to bind. bind
 * returns the binding or throws a NullPointerException naming the missing checkbox id.
 */
package com.aldenex.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.aldenex.R;

public final class ItemAttributesMultiChoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCheckBox cbTitle;

  private ItemAttributesMultiChoiceBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCheckBox cbTitle) {
    this.rootView = rootView;
    this.cbTitle = cbTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttributesMultiChoiceBinding bind(@NonNull View rootView) {
    // Leaves the block when the view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.cbTitle;
      MaterialCheckBox cbTitle = ViewBindings.findChildViewById(rootView, id);
      if (cbTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemAttributesMultiChoiceBinding((FrameLayout) rootView, cbTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
