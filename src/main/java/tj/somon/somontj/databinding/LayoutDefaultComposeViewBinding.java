/*
 * Wraps a layout whose only view is a ComposeView, exposed both as the root and as the composeView
 * field. inflate inflates the layout resource, optionally adds it to the parent and then calls
 * bind. bind null-checks the root and casts it, without any child lookups.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import net.syverix.jacars.R;

public final class LayoutDefaultComposeViewBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private LayoutDefaultComposeViewBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDefaultComposeViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. When attachToParent is true, addView is called
    // separately, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_default_compose_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDefaultComposeViewBinding bind(@NonNull View rootView) {
    // A null root throws with the message "rootView" before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ComposeView throws ClassCastException here.
    ComposeView composeView = (ComposeView) rootView;

    return new LayoutDefaultComposeViewBinding((ComposeView) rootView, composeView);
  }
}
