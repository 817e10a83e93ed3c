/*
 * Wraps a layout that is a single TextView. bind checks the root for null, then uses that same
 * view both as the root and as textTitle, so no child lookup takes place and no id can be missing.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RoomLongClickActionItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textTitle;

  private RoomLongClickActionItemBinding(@NonNull TextView rootView,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLongClickActionItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textTitle = (TextView) rootView;

    return new RoomLongClickActionItemBinding((TextView) rootView, textTitle);
  }
}
