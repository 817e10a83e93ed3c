/*
 * Builds the binding for the main payment screen, whose NestedScrollView root holds titles, an
 * amount, two lists, a constraint Group, a progress bar and a button. bind first takes scroll from
 * the root itself, then looks up ten children one after another, stopping at the first absent one
 * and reporting its resource name. Only a fully resolved set of views ever reaches the
 * constructor.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.syverix.jacars.R;

/**
 * Typed handles to the views of R.layout.fragment_payment_main: a NestedScrollView root with
 * tvBreadcrumbs, tvPaymentTitle, tvToPay, tvPaymentSum, rvItems, tvRefillLabel, paymentGroup,
 * rvPaymentTypes, advertProgress, btnNextAction. bind either finds every field's view or throws.
 */
public final class FragmentPaymentMainBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The root itself under a public name, so scroll and getRoot() return the same instance.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvBreadcrumbs;

  @NonNull
  public final TextView tvPaymentTitle;

  @NonNull
  public final TextView tvToPay;

  @NonNull
  public final TextView tvPaymentSum;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvRefillLabel;

  /**
   * Holds the Group as found; the binding itself changes no visibility through it.
   */
  @NonNull
  public final Group paymentGroup;

  @NonNull
  public final RecyclerView rvPaymentTypes;

  @NonNull
  public final ProgressBar advertProgress;

  @NonNull
  public final MaterialButton btnNextAction;

  private FragmentPaymentMainBinding(@NonNull NestedScrollView rootView, @NonNull NestedScrollView
      scroll, @NonNull TextView tvBreadcrumbs, @NonNull TextView tvPaymentTitle, @NonNull TextView
      tvToPay, @NonNull TextView tvPaymentSum, @NonNull RecyclerView rvItems, @NonNull TextView
      tvRefillLabel, @NonNull Group paymentGroup, @NonNull RecyclerView rvPaymentTypes, @NonNull
      ProgressBar advertProgress, @NonNull MaterialButton btnNextAction) {
    this.rootView = rootView;
    this.scroll = scroll;
    this.tvBreadcrumbs = tvBreadcrumbs;
    this.tvPaymentTitle = tvPaymentTitle;
    this.tvToPay = tvToPay;
    this.tvPaymentSum = tvPaymentSum;
    this.rvItems = rvItems;
    this.tvRefillLabel = tvRefillLabel;
    this.paymentGroup = paymentGroup;
    this.rvPaymentTypes = rvPaymentTypes;
    this.advertProgress = advertProgress;
    this.btnNextAction = btnNextAction;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken before id is first assigned, so it cannot trigger a break; the cast throws a
      // ClassCastException if the root is not a NestedScrollView.
      NestedScrollView scroll = (NestedScrollView) rootView;
      id = R.id.tvBreadcrumbs;
      TextView tvBreadcrumbs = ViewBindings.findChildViewById(rootView, id);
      if (tvBreadcrumbs == null) {
        break missingId;
      }

      id = R.id.tvPaymentTitle;
      TextView tvPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tvToPay;
      TextView tvToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvToPay == null) {
        break missingId;
      }

      id = R.id.tvPaymentSum;
      TextView tvPaymentSum = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentSum == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tvRefillLabel;
      TextView tvRefillLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRefillLabel == null) {
        break missingId;
      }

      id = R.id.paymentGroup;
      // findChildViewById returns an unchecked generic, so if the view with this id is not a
      // constraintlayout Group, this assignment fails with a ClassCastException rather than a
      // missing-id error.
      Group paymentGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentGroup == null) {
        break missingId;
      }

      id = R.id.rvPaymentTypes;
      RecyclerView rvPaymentTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentTypes == null) {
        break missingId;
      }

      id = R.id.advertProgress;
      ProgressBar advertProgress = ViewBindings.findChildViewById(rootView, id);
      if (advertProgress == null) {
        break missingId;
      }

      id = R.id.btnNextAction;
      MaterialButton btnNextAction = ViewBindings.findChildViewById(rootView, id);
      if (btnNextAction == null) {
        break missingId;
      }

      // rootView ends up in two fields: once as the private root and once, through scroll, as a
      // public field.
      return new FragmentPaymentMainBinding((NestedScrollView) rootView, scroll, tvBreadcrumbs,
          tvPaymentTitle, tvToPay, tvPaymentSum, rvItems, tvRefillLabel, paymentGroup,
          rvPaymentTypes, advertProgress, btnNextAction);
    }
    // For example, if the first six views exist but paymentGroup does not, id is R.id.paymentGroup
    // here, and rvPaymentTypes, advertProgress and btnNextAction are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
