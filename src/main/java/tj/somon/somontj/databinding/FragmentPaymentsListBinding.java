/*
 * Binding holder for a FrameLayout root; getRoot returns the stored rootView field and the class
 * has no inflate or bind.
 */
package tj.somon.somontj.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentPaymentsListBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
