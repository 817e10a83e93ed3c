package tj.somon.somontj.databinding;

import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a ConstraintLayout root and the cbFavorite CheckBox; no bind method is declared.
 */
public final class LayoutAdBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @NonNull
  public CheckBox cbFavorite;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
