/*
 * Keeps direct references to the views of one inflated screen, so callers reach them as fields
 * instead of looking them up again; getRoot returns the top-level LinearLayout.
 */
package com.cyteto.mobile.sdk.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityImVerificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final TextView loadingTextView;

  @NonNull
  public final TextView toolbar;

  @NonNull
  public final FrameLayout verificationContainer;

  /**
   * flToolbarContainer is accepted but not stored, so five of the six views passed in are
   * reachable as fields.
   */
  public ActivityImVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flToolbarContainer, @NonNull ImageView ivBackBtn,
      @NonNull TextView loadingTextView, @NonNull TextView toolbar,
      @NonNull FrameLayout verificationContainer) {
    this.rootView = rootView;
    this.ivBackBtn = ivBackBtn;
    this.loadingTextView = loadingTextView;
    this.toolbar = toolbar;
    this.verificationContainer = verificationContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
