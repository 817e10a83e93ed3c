/*
 * Gives typed access to the views of a layout whose root is a LinearLayoutCompat. bind looks up
 * nine child views by id, one after another, and passes them with the root to the private
 * constructor, so a built instance holds every view. Lookup goes through
 * ViewBindings.findChildViewById, which searches below the root and not the root itself, so
 * topBlock is taken from the root rather than looked up. The first id that finds no view stops the
 * lookup, and bind turns it into a NullPointerException naming that id's resource. The caller
 * supplies an already inflated root to bind.
 */
package tj.somon.somontj.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.syverix.jacars.R;

import tj.somon.somontj.view.GridAdvertContainerView;
import tj.somon.somontj.view.PublishAdvertView;
import tj.somon.somontj.view.VacancyAdView;
import tj.somon.somontj.view.util.TariffPriceView;

public final class PublishTopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnPublishTop;

  @NonNull
  public final Button btnRejectTop;

  @NonNull
  public final TariffPriceView spTopPrice;

  @NonNull
  public final PublishAdvertView topAdView;

  /**
   * The root view itself, not a child, so getRoot() returns this same instance.
   */
  @NonNull
  public final LinearLayoutCompat topBlock;

  @NonNull
  public final GridAdvertContainerView topGridContainer;

  @NonNull
  public final VacancyAdView topVacancy;

  @NonNull
  public final TextView tvTopPaymentWalletLabel;

  @NonNull
  public final AppCompatTextView tvTopServiceStatus;

  @NonNull
  public final AppCompatTextView tvTopWaitingTransaction;

  private PublishTopLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnPublishTop, @NonNull Button btnRejectTop,
      @NonNull TariffPriceView spTopPrice, @NonNull PublishAdvertView topAdView,
      @NonNull LinearLayoutCompat topBlock, @NonNull GridAdvertContainerView topGridContainer,
      @NonNull VacancyAdView topVacancy, @NonNull TextView tvTopPaymentWalletLabel,
      @NonNull AppCompatTextView tvTopServiceStatus,
      @NonNull AppCompatTextView tvTopWaitingTransaction) {
    this.rootView = rootView;
    this.btnPublishTop = btnPublishTop;
    this.btnRejectTop = btnRejectTop;
    this.spTopPrice = spTopPrice;
    this.topAdView = topAdView;
    this.topBlock = topBlock;
    this.topGridContainer = topGridContainer;
    this.topVacancy = topVacancy;
    this.tvTopPaymentWalletLabel = tvTopPaymentWalletLabel;
    this.tvTopServiceStatus = tvTopServiceStatus;
    this.tvTopWaitingTransaction = tvTopWaitingTransaction;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Ids are checked in field order. If several views are missing, the exception names only the
   * first of them in this order, with btnPublishTop checked before btnRejectTop and so on.
   */
  @NonNull
  public static PublishTopLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnPublishTop;
      Button btnPublishTop = ViewBindings.findChildViewById(rootView, id);
      if (btnPublishTop == null) {
        break missingId;
      }

      id = R.id.btnRejectTop;
      Button btnRejectTop = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectTop == null) {
        break missingId;
      }

      id = R.id.spTopPrice;
      TariffPriceView spTopPrice = ViewBindings.findChildViewById(rootView, id);
      if (spTopPrice == null) {
        break missingId;
      }

      id = R.id.topAdView;
      PublishAdvertView topAdView = ViewBindings.findChildViewById(rootView, id);
      if (topAdView == null) {
        break missingId;
      }

      // topBlock is the root itself because findChildViewById searches only below the root. This
      // cast throws ClassCastException when the root is not a LinearLayoutCompat, before
      // topGridContainer and the later ids are checked.
      LinearLayoutCompat topBlock = (LinearLayoutCompat) rootView;

      id = R.id.topGridContainer;
      GridAdvertContainerView topGridContainer = ViewBindings.findChildViewById(rootView, id);
      if (topGridContainer == null) {
        break missingId;
      }

      id = R.id.topVacancy;
      VacancyAdView topVacancy = ViewBindings.findChildViewById(rootView, id);
      if (topVacancy == null) {
        break missingId;
      }

      id = R.id.tvTopPaymentWalletLabel;
      TextView tvTopPaymentWalletLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTopPaymentWalletLabel == null) {
        break missingId;
      }

      id = R.id.tvTopServiceStatus;
      AppCompatTextView tvTopServiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTopServiceStatus == null) {
        break missingId;
      }

      id = R.id.tvTopWaitingTransaction;
      AppCompatTextView tvTopWaitingTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvTopWaitingTransaction == null) {
        break missingId;
      }

      return new PublishTopLayoutBinding((LinearLayoutCompat) rootView, btnPublishTop, btnRejectTop,
          spTopPrice, topAdView, topBlock, topGridContainer, topVacancy, tvTopPaymentWalletLabel,
          tvTopServiceStatus, tvTopWaitingTransaction);
    }
    // Reached only through a break, so id holds the id that found no view. getResourceName turns
    // it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
