/*
 * Holds typed references to the views of a RelativeLayout screen with three buttons, several text
 * views and two included layouts. bind looks up each child by id in a fixed order. For the two
 * includes it finds the included root as a plain View and wraps it with that layout's own bind.
 * The first null lookup ends the search and throws a NullPointerException naming the missing id.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

public final class ContentPaidRiseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddBalance;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final Button btnPay;

  /**
   * containerBalancePay and loader hold bindings of included layouts, not views; their own fields
   * or getRoot reach the views inside them.
   */
  @NonNull
  public final LayoutBalancePayBinding containerBalancePay;

  @NonNull
  public final LayoutProgressBinding loader;

  @NonNull
  public final TextView riseDateDash;

  @NonNull
  public final TextView tvIncludedTax;

  @NonNull
  public final TextView tvRiseDate;

  @NonNull
  public final TextView tvRiseInterval;

  @NonNull
  public final TextView tvServiceAdded;

  @NonNull
  public final TextView tvText;

  private ContentPaidRiseBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddBalance,
      @NonNull Button btnFinish, @NonNull Button btnPay,
      @NonNull LayoutBalancePayBinding containerBalancePay, @NonNull LayoutProgressBinding loader,
      @NonNull TextView riseDateDash, @NonNull TextView tvIncludedTax,
      @NonNull TextView tvRiseDate, @NonNull TextView tvRiseInterval,
      @NonNull TextView tvServiceAdded, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnAddBalance = btnAddBalance;
    this.btnFinish = btnFinish;
    this.btnPay = btnPay;
    this.containerBalancePay = containerBalancePay;
    this.loader = loader;
    this.riseDateDash = riseDateDash;
    this.tvIncludedTax = tvIncludedTax;
    this.tvRiseDate = tvRiseDate;
    this.tvRiseInterval = tvRiseInterval;
    this.tvServiceAdded = tvServiceAdded;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPaidRiseBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so the error path can name the missing view.
    int id;
    missingId: {
      id = R.id.btnAddBalance;
      Button btnAddBalance = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBalance == null) {
        break missingId;
      }

      id = R.id.btnFinish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btnPay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.containerBalancePay;
      // Looked up as a plain View, since the binding for its content is built separately by
      // LayoutBalancePayBinding.bind below.
      View containerBalancePay = ViewBindings.findChildViewById(rootView, id);
      if (containerBalancePay == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null; any exception
      // thrown inside it leaves this method directly instead of going through the missingId path.
      LayoutBalancePayBinding binding_containerBalancePay = LayoutBalancePayBinding.bind(containerBalancePay);

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Same pattern as containerBalancePay: a missing loader view breaks out with id set to
      // R.id.loader, while any exception from LayoutProgressBinding.bind propagates unchanged.
      LayoutProgressBinding binding_loader = LayoutProgressBinding.bind(loader);

      // The resource entry is rise_date_dash while the field is riseDateDash. A miss here reports
      // "net.syverix.jacars:id/rise_date_dash", which does not match the field name.
      id = R.id.rise_date_dash;
      TextView riseDateDash = ViewBindings.findChildViewById(rootView, id);
      if (riseDateDash == null) {
        break missingId;
      }

      id = R.id.tvIncludedTax;
      TextView tvIncludedTax = ViewBindings.findChildViewById(rootView, id);
      if (tvIncludedTax == null) {
        break missingId;
      }

      id = R.id.tvRiseDate;
      TextView tvRiseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRiseDate == null) {
        break missingId;
      }

      id = R.id.tvRiseInterval;
      TextView tvRiseInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvRiseInterval == null) {
        break missingId;
      }

      id = R.id.tvServiceAdded;
      TextView tvServiceAdded = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAdded == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; a different root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ContentPaidRiseBinding((RelativeLayout) rootView, btnAddBalance, btnFinish,
          btnPay, binding_containerBalancePay, binding_loader, riseDateDash, tvIncludedTax,
          tvRiseDate, tvRiseInterval, tvServiceAdded, tvText);
    }
    // getResourceName returns the full name, for example "net.syverix.jacars:id/btnPay" when the
    // pay button is missing; id always holds the last id tried because each lookup sets it just
    // before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
