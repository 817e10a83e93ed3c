/*
 * Binds a ConstraintLayout view holding two text views, textDash and textTitle, and offers only
 * bind and getRoot. bind looks the two up by id in that order and throws a NullPointerException
 * naming the first missing one. Otherwise it casts the root to ConstraintLayout and builds the
 * binding.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class DiscountViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textDash;

  @NonNull
  public final TextView textTitle;

  private DiscountViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textDash,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textDash = textDash;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes an already inflated view; no inflate method exists here, so the caller inflates the
   * layout first. A root of another type fails at the cast with ClassCastException.
   */
  @NonNull
  public static DiscountViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.textDash;
      TextView textDash = ViewBindings.findChildViewById(rootView, id);
      if (textDash == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new DiscountViewBinding((ConstraintLayout) rootView, textDash, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
