/*
 * Wraps the inflated remove-sale-ad layout, holding its ConstraintLayout root and six child views
 * so callers reach them through fields instead of repeated lookups. Either inflate method builds
 * the layout and passes the result to bind, or bind can be called directly on a root that is
 * already inflated. bind checks that every required child exists and stops at the first one that
 * is absent.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import net.syverix.jacars.R;

public final class FragmentRemoveSaleAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etSaleHistory;

  @NonNull
  public final LinearLayout pnlSaleHistory;

  @NonNull
  public final TextInputLayout tilRemoveReason;

  @NonNull
  public final TextView tvSaleInfo;

  @NonNull
  public final TextView tvSaleTitle;

  /**
   * Only bind calls this constructor, and only after every view has been found, so each field is
   * set once and is non-null.
   */
  private FragmentRemoveSaleAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText etSaleHistory,
      @NonNull LinearLayout pnlSaleHistory, @NonNull TextInputLayout tilRemoveReason,
      @NonNull TextView tvSaleInfo, @NonNull TextView tvSaleTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etSaleHistory = etSaleHistory;
    this.pnlSaleHistory = pnlSaleHistory;
    this.tilRemoveReason = tilRemoveReason;
    this.tvSaleInfo = tvSaleInfo;
    this.tvSaleTitle = tvSaleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoveSaleAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoveSaleAdBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from it. Attach stays false
    // so that inflate returns the layout root itself, which bind needs; attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_remove_sale_ad, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoveSaleAdBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // A break leaves this block with id still holding the view that was not found and skips the
    // return. For example, if etSaleHistory is absent, btnConfirm's lookup has already succeeded
    // and id ends as R.id.etSaleHistory.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etSaleHistory;
      EditText etSaleHistory = ViewBindings.findChildViewById(rootView, id);
      if (etSaleHistory == null) {
        break missingId;
      }

      id = R.id.pnlSaleHistory;
      LinearLayout pnlSaleHistory = ViewBindings.findChildViewById(rootView, id);
      if (pnlSaleHistory == null) {
        break missingId;
      }

      id = R.id.tilRemoveReason;
      TextInputLayout tilRemoveReason = ViewBindings.findChildViewById(rootView, id);
      if (tilRemoveReason == null) {
        break missingId;
      }

      id = R.id.tvSaleInfo;
      TextView tvSaleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleInfo == null) {
        break missingId;
      }

      id = R.id.tvSaleTitle;
      TextView tvSaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another view type fails
      // with ClassCastException.
      return new FragmentRemoveSaleAdBinding((ConstraintLayout) rootView, btnConfirm, etSaleHistory,
          pnlSaleHistory, tilRemoveReason, tvSaleInfo, tvSaleTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
