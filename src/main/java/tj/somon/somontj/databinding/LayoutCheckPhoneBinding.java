/*
 * Binds a layout whose root is itself the only view, an ImageView, so there are no children to
 * look up. bind just checks and casts the given view, and inflate hands its inflated root to bind.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.layout_check_phone: a ImageView root with no other views.
 * bind either finds every field's view or throws.
 */
public final class LayoutCheckPhoneBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private LayoutCheckPhoneBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_check_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckPhoneBinding bind(@NonNull View rootView) {
    // The check is explicit because @NonNull is only an annotation; a null view fails here with
    // the message rootView instead of later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A view that is not an ImageView throws ClassCastException.
    return new LayoutCheckPhoneBinding((ImageView) rootView);
  }
}
