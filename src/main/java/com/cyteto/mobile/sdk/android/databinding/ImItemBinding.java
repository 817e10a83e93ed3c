/*
 * Wraps one list row: it keeps its icon and text views as fields, and bind builds the wrapper from
 * an already inflated row, checking that both children exist.
 */
package com.cyteto.mobile.sdk.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyteto.mobile.sdk.android.R;

public final class ImItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProviderIcon;

  @NonNull
  public final TextView tvProvider;

  public ImItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivProviderIcon,
      @NonNull TextView tvProvider) {
    this.rootView = rootView;
    this.ivProviderIcon = ivProviderIcon;
    this.tvProvider = tvProvider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the children in a fixed order; at the first one missing it leaves the labelled block
   * with id still holding that child's ID. The root is cast to ConstraintLayout, so a root of any
   * other type throws ClassCastException.
   */
  @NonNull
  public static ImItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivProviderIcon;
      ImageView ivProviderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProviderIcon == null) {
        break missingId;
      }

      id = R.id.tvProvider;
      TextView tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      return new ImItemBinding((ConstraintLayout) rootView, ivProviderIcon, tvProvider);
    }
    // Turns the numeric ID into its resource name so the exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
