package tj.somon.somontj.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding whose layout is a single LinearLayout, with no child views exposed.
 */
public final class ActivityAddPanoramaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityAddPanoramaBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
