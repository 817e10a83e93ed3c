/*
 * Exposes a FrameLayout as a view binding's root view, which getRoot returns straight from the
 * stored rootView field.
 */
package tj.somon.somontj.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ContentChatTopicBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
