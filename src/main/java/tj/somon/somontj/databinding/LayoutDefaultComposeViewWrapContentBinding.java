/*
 * Binds a FrameLayout layout that hosts one ComposeView, the view through which Jetpack Compose
 * content is shown inside this view-based layout. inflate creates the tree and calls bind, which
 * finds the ComposeView by id and builds the binding. If no ComposeView is found, bind throws a
 * NullPointerException that names the id.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.layout_default_compose_view_wrap_content: a FrameLayout
 * root with composeView. bind either finds every field's view or throws.
 */
public final class LayoutDefaultComposeViewWrapContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  private LayoutDefaultComposeViewWrapContentBinding(@NonNull FrameLayout rootView, @NonNull
      ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDefaultComposeViewWrapContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDefaultComposeViewWrapContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the FrameLayout as the returned view; the parent, if
    // any, is used only for layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.layout_default_compose_view_wrap_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDefaultComposeViewWrapContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.composeView;
      // Returns null rather than throwing when no child has this id, which the check below turns
      // into the break.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      return new LayoutDefaultComposeViewWrapContentBinding((FrameLayout) rootView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
