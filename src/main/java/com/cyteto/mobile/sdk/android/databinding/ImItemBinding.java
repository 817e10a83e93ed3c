package com.cyteto.mobile.sdk.android.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Direct references into one list row.
 */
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
}
