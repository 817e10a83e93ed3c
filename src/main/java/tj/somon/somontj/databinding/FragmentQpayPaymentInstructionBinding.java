/*
 * Binds fragment_qpay_payment_instruction, a ConstraintLayout root, to typed fields for a retry
 * button, a progress bar, a bank list and retry text. inflate builds the tree and calls bind. bind
 * looks each id up under the root and throws with the resource name of the first id it cannot
 * find.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class FragmentQpayPaymentInstructionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRetry;

  /**
   * The same object as rootView, because bind assigns the root here rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout pnlContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvBanks;

  @NonNull
  public final AppCompatTextView tvTextRetry;

  private FragmentQpayPaymentInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRetry, @NonNull ConstraintLayout pnlContent,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvBanks,
      @NonNull AppCompatTextView tvTextRetry) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.pnlContent = pnlContent;
    this.progressBar = progressBar;
    this.rvBanks = rvBanks;
    this.tvTextRetry = tvTextRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQpayPaymentInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the root is added to parent only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_qpay_payment_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQpayPaymentInstructionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw with id still set to the view that was missing.
    missingId: {
      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // Not looked up: the root itself fills pnlContent, so this step cannot miss, though a root
      // that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout pnlContent = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvBanks;
      RecyclerView rvBanks = ViewBindings.findChildViewById(rootView, id);
      if (rvBanks == null) {
        break missingId;
      }

      id = R.id.tvTextRetry;
      AppCompatTextView tvTextRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvTextRetry == null) {
        break missingId;
      }

      return new FragmentQpayPaymentInstructionBinding((ConstraintLayout) rootView, btnRetry,
          pnlContent, progressBar, rvBanks, tvTextRetry);
    }
    // Example: a layout without rvBanks leaves id as R.id.rvBanks, and the message ends with its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
