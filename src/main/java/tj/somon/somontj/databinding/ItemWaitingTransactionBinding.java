/*
 * Binds a ConstraintLayout root to two AppCompatTextView children, btnCancelOrder and textMessage,
 * looked up once in bind. Both must be present. The first one not found stops the lookup, and bind
 * throws a NullPointerException naming it.
 */
package tj.somon.somontj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class ItemWaitingTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView, not a button class, so callers attach click handling to this text
   * view.
   */
  @NonNull
  public final AppCompatTextView btnCancelOrder;

  @NonNull
  public final AppCompatTextView textMessage;

  private ItemWaitingTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCancelOrder, @NonNull AppCompatTextView textMessage) {
    this.rootView = rootView;
    this.btnCancelOrder = btnCancelOrder;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaitingTransactionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its ID.
    int id;
    // Order matters for the report: btnCancelOrder is checked first. If both views are absent,
    // only its ID appears in the message.
    missingId: {
      id = R.id.btnCancelOrder;
      AppCompatTextView btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.textMessage;
      AppCompatTextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; another root type throws ClassCastException.
      return new ItemWaitingTransactionBinding((ConstraintLayout) rootView, btnCancelOrder,
          textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
