/*
 * Keeps direct references to the views of one inflated list screen, with the list, title and
 * description as fields and the ConstraintLayout root returned by getRoot.
 */
package com.cyteto.mobile.sdk.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ImListFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvProvider;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvTerms is accepted but not stored, so it cannot be reached through this object.
   */
  public ImListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvProvider, @NonNull TextView tvDesc, @NonNull TextView tvTerms,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvProvider = rvProvider;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
