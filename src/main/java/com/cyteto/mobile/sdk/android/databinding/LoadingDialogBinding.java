/*
 * Wraps a layout whose only referenced view is its RelativeLayout root, which getRoot returns for
 * use as the dialog's content.
 */
package com.cyteto.mobile.sdk.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LoadingDialogBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
