package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the {@code ad_item_widget_new_project} layout resource file.
 */
public final class AdItemWidgetNewProjectBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private AdItemWidgetNewProjectBinding(@NonNull ComposeView rootView,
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
   * Bind a new view binding type {@code AdItemWidgetNewProjectBinding} to the received root View.
   *
   * @param rootView The root View of the layout.
   * @return A new instance of view binding type {@code AdItemWidgetNewProjectBinding} for
   *     {@code ad_item_widget_new_project}.
   */
  @NonNull
  public static AdItemWidgetNewProjectBinding bind(@NonNull View rootView) {
    // No child lookups exist to report a missing id, so a null root is rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the ComposeView, so both fields refer to one instance; any other root
    // type throws ClassCastException.
    ComposeView composeView = (ComposeView) rootView;

    return new AdItemWidgetNewProjectBinding((ComposeView) rootView, composeView);
  }
}
