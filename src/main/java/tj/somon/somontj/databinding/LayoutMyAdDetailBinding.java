/*
 * Binds a layout resource with a LinearLayout root to typed fields. The inflate overloads inflate
 * the resource and hand the root to bind, which looks up each required child by ID and passes them
 * all to the private constructor. Every field is final and set once, so a binding is only produced
 * whole: if any required child is missing, bind throws rather than returning a partial binding.
 * Callers reach the root through getRoot and each child through its public field.
 */
package tj.somon.somontj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.syverix.jacars.R;

public final class LayoutMyAdDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it with the same view it was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnHide;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final Button btnPostponedDelete;

  @NonNull
  public final MaterialButton btnPublish;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final Button btnRestore;

  @NonNull
  public final Button btnTop;

  @NonNull
  public final Button btnView;

  /**
   * Not looked up by ID: bind sets this to the root view itself, so it and rootView reference the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout pnlContent;

  @NonNull
  public final LinearLayout pnlInfo;

  @NonNull
  public final LinearLayout pnlStatus;

  @NonNull
  public final RecyclerView rvWaitingTransactions;

  @NonNull
  public final TextView tvAdNumber;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStatusAdditional;

  @NonNull
  public final TextView tvStatusDate;

  @NonNull
  public final TextView tvViews;

  @NonNull
  public final TextView tvViewsPhone;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private LayoutMyAdDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnEdit,
      @NonNull Button btnHide, @NonNull Button btnPay, @NonNull Button btnPostponedDelete,
      @NonNull MaterialButton btnPublish, @NonNull Button btnRefresh, @NonNull Button btnRestore,
      @NonNull Button btnTop, @NonNull Button btnView, @NonNull LinearLayout pnlContent,
      @NonNull LinearLayout pnlInfo, @NonNull LinearLayout pnlStatus,
      @NonNull RecyclerView rvWaitingTransactions, @NonNull TextView tvAdNumber,
      @NonNull TextView tvCategory, @NonNull TextView tvDateTime, @NonNull TextView tvEmail,
      @NonNull TextView tvPhone, @NonNull TextView tvStatusAdditional,
      @NonNull TextView tvStatusDate, @NonNull TextView tvViews, @NonNull TextView tvViewsPhone) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnHide = btnHide;
    this.btnPay = btnPay;
    this.btnPostponedDelete = btnPostponedDelete;
    this.btnPublish = btnPublish;
    this.btnRefresh = btnRefresh;
    this.btnRestore = btnRestore;
    this.btnTop = btnTop;
    this.btnView = btnView;
    this.pnlContent = pnlContent;
    this.pnlInfo = pnlInfo;
    this.pnlStatus = pnlStatus;
    this.rvWaitingTransactions = rvWaitingTransactions;
    this.tvAdNumber = tvAdNumber;
    this.tvCategory = tvCategory;
    this.tvDateTime = tvDateTime;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.tvStatusAdditional = tvStatusAdditional;
    this.tvStatusDate = tvStatusDate;
    this.tvViews = tvViews;
    this.tvViewsPhone = tvViewsPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyAdDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root element's layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyAdDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterwards, so the view handed to bind is the
    // inflated layout rather than the parent; when attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.layout_my_ad_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyAdDetailBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break out of the labeled block the
    // error message can name the one that was missing.
    int id;
    // Each lookup breaks out of this block on the first null, and reaching the return means every
    // required child was found. For example, if btnPay is absent, id is R.id.btnPay when control
    // leaves the block and no later lookups run.
    missingId: {
      id = R.id.btnEdit;
      // findChildViewById searches the root's descendants for the ID and returns null when none
      // matches. The result is cast to the declared type, so a view of another class with this ID
      // fails with ClassCastException.
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnHide;
      Button btnHide = ViewBindings.findChildViewById(rootView, id);
      if (btnHide == null) {
        break missingId;
      }

      id = R.id.btnPay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btnPostponedDelete;
      Button btnPostponedDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnPostponedDelete == null) {
        break missingId;
      }

      id = R.id.btnPublish;
      MaterialButton btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnRestore;
      Button btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.btnTop;
      Button btnTop = ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
        break missingId;
      }

      id = R.id.btnView;
      Button btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      // No lookup here: the root itself is used as pnlContent, so a root that is not a
      // LinearLayout throws ClassCastException at this cast.
      LinearLayout pnlContent = (LinearLayout) rootView;

      id = R.id.pnlInfo;
      LinearLayout pnlInfo = ViewBindings.findChildViewById(rootView, id);
      if (pnlInfo == null) {
        break missingId;
      }

      id = R.id.pnlStatus;
      LinearLayout pnlStatus = ViewBindings.findChildViewById(rootView, id);
      if (pnlStatus == null) {
        break missingId;
      }

      id = R.id.rvWaitingTransactions;
      RecyclerView rvWaitingTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvWaitingTransactions == null) {
        break missingId;
      }

      id = R.id.tvAdNumber;
      TextView tvAdNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAdNumber == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvStatusAdditional;
      TextView tvStatusAdditional = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusAdditional == null) {
        break missingId;
      }

      id = R.id.tvStatusDate;
      TextView tvStatusDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDate == null) {
        break missingId;
      }

      id = R.id.tvViews;
      TextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      id = R.id.tvViewsPhone;
      TextView tvViewsPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvViewsPhone == null) {
        break missingId;
      }

      // The root is cast again for the rootView field and is the same object as pnlContent.
      return new LayoutMyAdDetailBinding((LinearLayout) rootView, btnEdit, btnHide, btnPay,
          btnPostponedDelete, btnPublish, btnRefresh, btnRestore, btnTop, btnView, pnlContent,
          pnlInfo, pnlStatus, rvWaitingTransactions, tvAdNumber, tvCategory, tvDateTime, tvEmail,
          tvPhone, tvStatusAdditional, tvStatusDate, tvViews, tvViewsPhone);
    }
    // Reached only through a break. The numeric ID is turned into its resource name so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means callers never receive a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
