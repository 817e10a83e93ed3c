/*
 * Binds a layout made of a single FrameLayout root; no child views are looked up by id. inflate
 * creates it and delegates to bind, which checks for null and casts, so the binding holds nothing
 * but that root.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.layout_google_ad: a FrameLayout root with no other views.
 * bind either finds every field's view or throws.
 */
public final class LayoutGoogleAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutGoogleAdBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoogleAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root's layout_ attributes from
    // the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoogleAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_google_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoogleAdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a FrameLayout throws ClassCastException.
    return new LayoutGoogleAdBinding((FrameLayout) rootView);
  }
}
