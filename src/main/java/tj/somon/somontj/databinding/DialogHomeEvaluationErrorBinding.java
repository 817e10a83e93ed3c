/*
 * Wraps a layout whose root is itself a ComposeView, so bind needs no child lookups. It checks
 * rootView for null and casts it, and the same object fills both the root field and composeView.
 * Only the three-argument inflate exists here.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import net.syverix.jacars.R;

public final class DialogHomeEvaluationErrorBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  /**
   * Same object as rootView, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final ComposeView composeView;

  private DialogHomeEvaluationErrorBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeEvaluationErrorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_home_evaluation_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeEvaluationErrorBinding bind(@NonNull View rootView) {
    // Even with the @NonNull annotation, a null argument is rejected explicitly with a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    ComposeView composeView = (ComposeView) rootView;

    return new DialogHomeEvaluationErrorBinding((ComposeView) rootView, composeView);
  }
}
