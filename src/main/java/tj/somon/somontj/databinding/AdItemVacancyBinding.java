package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for the {@code ad_item_vacancy} layout resource file.
 */
public final class AdItemVacancyBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private AdItemVacancyBinding(@NonNull ComposeView rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  /**
   * Bind a new view binding type {@code AdItemVacancyBinding} to the received root View.
   *
   * @param rootView The root View of the layout.
   * @return A new instance of view binding type {@code AdItemVacancyBinding} for
   *     {@code ad_item_vacancy}.
   */
  @NonNull
  public static AdItemVacancyBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected by name here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the ComposeView, so both fields hold one instance; any other root type
    // throws ClassCastException.
    ComposeView composeView = (ComposeView) rootView;

    return new AdItemVacancyBinding((ComposeView) rootView, composeView);
  }
}
