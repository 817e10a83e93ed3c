/*
 * Binds a payment row: a LinearLayout root with a cancel button and six text views for ad id,
 * date, name, pay system, status and sum. bind resolves the seven children in declaration order,
 * button first. It throws NullPointerException naming the first one missing. The fields are final
 * and set only by the private constructor.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class ItemPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView tvAdId;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPaySystem;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSum;

  /**
   * The parameter order must match the call at the end of bind. Six of the arguments share the
   * TextView type, so swapping two of them would still compile but would bind the wrong views.
   */
  private ItemPaymentBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull TextView tvAdId, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvPaySystem, @NonNull TextView tvStatus, @NonNull TextView tvSum) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvAdId = tvAdId;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPaySystem = tvPaySystem;
    this.tvStatus = tvStatus;
    this.tvSum = tvSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the seven searches, so after a break it holds the id of the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // A view under this id that is not a Button fails the cast here instead of returning null.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tvAdId;
      TextView tvAdId = ViewBindings.findChildViewById(rootView, id);
      if (tvAdId == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPaySystem;
      TextView tvPaySystem = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySystem == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      // Reached only when all seven children exist. The root must itself be a LinearLayout.
      return new ItemPaymentBinding((LinearLayout) rootView, btnCancel, tvAdId, tvDate, tvName,
          tvPaySystem, tvStatus, tvSum);
    }
    // getResourceName turns the remembered id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
