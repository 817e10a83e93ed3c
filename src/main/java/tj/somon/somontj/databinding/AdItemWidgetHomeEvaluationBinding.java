package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the {@code ad_item_widget_home_evaluation} layout resource file.
 */
public final class AdItemWidgetHomeEvaluationBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private AdItemWidgetHomeEvaluationBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  /**
   * Bind a new view binding type {@code AdItemWidgetHomeEvaluationBinding} to the received root
   * View.
   *
   * @param rootView The root View of the layout.
   * @return A new instance of view binding type {@code AdItemWidgetHomeEvaluationBinding} for
   *     {@code ad_item_widget_home_evaluation}.
   */
  @NonNull
  public static AdItemWidgetHomeEvaluationBinding bind(@NonNull View rootView) {
    // Nothing is looked up by id, so a null root cannot be named by resource and is rejected here
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // composeView and rootView are the same object; a root of any other type throws
    // ClassCastException.
    ComposeView composeView = (ComposeView) rootView;

    return new AdItemWidgetHomeEvaluationBinding((ComposeView) rootView, composeView);
  }
}
