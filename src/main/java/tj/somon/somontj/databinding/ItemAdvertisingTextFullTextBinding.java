/*
 * Binds a FrameLayout root holding one TextView, textAdvertising. The caller inflates the layout
 * and passes its root to bind, which either returns the binding or throws.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class ItemAdvertisingTextFullTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textAdvertising;

  private ItemAdvertisingTextFullTextBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textAdvertising) {
    this.rootView = rootView;
    this.textAdvertising = textAdvertising;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertisingTextFullTextBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id that can appear in the error is textAdvertising's.
    missingId: {
      id = R.id.textAdvertising;
      TextView textAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (textAdvertising == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the child is found, so a missing child is reported before
      // a wrong root type is detected.
      return new ItemAdvertisingTextFullTextBinding((FrameLayout) rootView, textAdvertising);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
