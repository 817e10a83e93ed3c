/*
 * Binds the premium publishing block under a LinearLayoutCompat root: two buttons, an advert
 * preview, a grid container, a vacancy view, a tariff price view and three text labels. bind is
 * the only factory. It resolves nine children by id in field order and stops at the first missing
 * one with a NullPointerException naming that id. premiumBlock is not looked up but is the root
 * itself, so premiumBlock and getRoot return the same object.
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

public final class PublishPremiumLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnPublishPremium;

  @NonNull
  public final Button btnRejectPremium;

  @NonNull
  public final PublishAdvertView premiumAdView;

  /**
   * Same object as rootView: bind assigns the cast root here instead of finding a child, so
   * visibility or layout changes made through this field affect the whole bound root.
   */
  @NonNull
  public final LinearLayoutCompat premiumBlock;

  @NonNull
  public final GridAdvertContainerView premiumGridContainer;

  @NonNull
  public final VacancyAdView premiumVacancy;

  @NonNull
  public final TariffPriceView spPremiumPrice;

  @NonNull
  public final TextView tvPremiumPaymentWalletLabel;

  @NonNull
  public final AppCompatTextView tvPremiumWaitingTransaction;

  @NonNull
  public final TextView tvServiceStatus;

  private PublishPremiumLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnPublishPremium, @NonNull Button btnRejectPremium,
      @NonNull PublishAdvertView premiumAdView, @NonNull LinearLayoutCompat premiumBlock,
      @NonNull GridAdvertContainerView premiumGridContainer,
      @NonNull VacancyAdView premiumVacancy, @NonNull TariffPriceView spPremiumPrice,
      @NonNull TextView tvPremiumPaymentWalletLabel,
      @NonNull AppCompatTextView tvPremiumWaitingTransaction,
      @NonNull TextView tvServiceStatus) {
    this.rootView = rootView;
    this.btnPublishPremium = btnPublishPremium;
    this.btnRejectPremium = btnRejectPremium;
    this.premiumAdView = premiumAdView;
    this.premiumBlock = premiumBlock;
    this.premiumGridContainer = premiumGridContainer;
    this.premiumVacancy = premiumVacancy;
    this.spPremiumPrice = spPremiumPrice;
    this.tvPremiumPaymentWalletLabel = tvPremiumPaymentWalletLabel;
    this.tvPremiumWaitingTransaction = tvPremiumWaitingTransaction;
    this.tvServiceStatus = tvServiceStatus;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * The caller gets either a complete holder or an exception, never a partly filled one. For
   * example, a tree lacking only tvServiceStatus passes the first eight lookups, then leaves the
   * block with id set to R.id.tvServiceStatus.
   */
  @NonNull
  public static PublishPremiumLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.btnPublishPremium;
      Button btnPublishPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPublishPremium == null) {
        break missingId;
      }

      id = R.id.btnRejectPremium;
      Button btnRejectPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectPremium == null) {
        break missingId;
      }

      id = R.id.premiumAdView;
      PublishAdvertView premiumAdView = ViewBindings.findChildViewById(rootView, id);
      if (premiumAdView == null) {
        break missingId;
      }

      // Casts the root itself instead of searching for a child; a root of another type throws
      // ClassCastException here, before the remaining lookups run.
      LinearLayoutCompat premiumBlock = (LinearLayoutCompat) rootView;

      id = R.id.premiumGridContainer;
      GridAdvertContainerView premiumGridContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumGridContainer == null) {
        break missingId;
      }

      id = R.id.premiumVacancy;
      VacancyAdView premiumVacancy = ViewBindings.findChildViewById(rootView, id);
      if (premiumVacancy == null) {
        break missingId;
      }

      id = R.id.spPremiumPrice;
      TariffPriceView spPremiumPrice = ViewBindings.findChildViewById(rootView, id);
      if (spPremiumPrice == null) {
        break missingId;
      }

      id = R.id.tvPremiumPaymentWalletLabel;
      TextView tvPremiumPaymentWalletLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumPaymentWalletLabel == null) {
        break missingId;
      }

      id = R.id.tvPremiumWaitingTransaction;
      AppCompatTextView tvPremiumWaitingTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumWaitingTransaction == null) {
        break missingId;
      }

      id = R.id.tvServiceStatus;
      TextView tvServiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceStatus == null) {
        break missingId;
      }

      return new PublishPremiumLayoutBinding((LinearLayoutCompat) rootView, btnPublishPremium,
          btnRejectPremium, premiumAdView, premiumBlock, premiumGridContainer, premiumVacancy,
          spPremiumPrice, tvPremiumPaymentWalletLabel, tvPremiumWaitingTransaction,
          tvServiceStatus);
    }
    // Runs only after a break out of the block. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
