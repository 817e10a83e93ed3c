/*
 * Wraps a row whose root is itself a TextView, so the binding's root and its title field are the
 * same view object; bind only checks and casts the given view.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutTitleItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private LayoutTitleItemBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleItemBinding bind(@NonNull View rootView) {
    // Rejects null up front, using the parameter name as the message; a bare cast would let null
    // through into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView title = (TextView) rootView;

    return new LayoutTitleItemBinding((TextView) rootView, title);
  }
}
