/*
 * Exposes a CheckBox as the root view of a ViewBinding. It holds no other view references, and its
 * only constructor is private.
 */
package tj.somon.somontj.databinding;

import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AbcListMenuItemCheckboxBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  private AbcListMenuItemCheckboxBinding(@NonNull CheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

}
