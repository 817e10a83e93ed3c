/*
 * Gives typed access to the TextView of a small layout whose root is a FrameLayout. There is no
 * inflate method, so callers inflate the layout themselves and pass its root to bind. bind returns
 * the binding or throws a NullPointerException naming the missing text view id.
 */
package com.aldenex.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldenex.R;

public final class ItemAttributesSingleChoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textTitle;

  private ItemAttributesSingleChoiceBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttributesSingleChoiceBinding bind(@NonNull View rootView) {
    // Leaves the block when the view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemAttributesSingleChoiceBinding((FrameLayout) rootView, textTitle);
    }
    // getResourceName resolves the id to package:type/entry form, so the failure names textTitle
    // rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
