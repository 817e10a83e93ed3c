/*
 * Wraps a Button that forms the whole layout, exposing it as both the root and btnSurvey; bind
 * does no lookups.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button btnSurvey;

  private ItemButtonBinding(@NonNull Button rootView, @NonNull Button btnSurvey) {
    this.rootView = rootView;
    this.btnSurvey = btnSurvey;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonBinding bind(@NonNull View rootView) {
    // Null input throws NullPointerException with the message rootView; a view that is not a
    // Button throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Button btnSurvey = (Button) rootView;

    return new ItemButtonBinding((Button) rootView, btnSurvey);
  }
}
