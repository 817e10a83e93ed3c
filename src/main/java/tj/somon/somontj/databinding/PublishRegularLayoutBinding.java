/*
 * Binds the regular publishing block under a LinearLayoutCompat root: a publish button, an advert
 * preview, a grid container, a vacancy view, a tariff price view and two text labels. bind is the
 * only entry point. It resolves seven children by id in field order and throws a
 * NullPointerException naming the first one missing. regularBlock is filled from the root itself
 * rather than by a lookup, so it and getRoot refer to the same view.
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

public final class PublishRegularLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnPublishRegular;

  @NonNull
  public final PublishAdvertView regularAdView;

  /**
   * Shares its object with rootView, so showing or hiding regularBlock shows or hides the entire
   * bound layout.
   */
  @NonNull
  public final LinearLayoutCompat regularBlock;

  @NonNull
  public final GridAdvertContainerView regularGridContainer;

  @NonNull
  public final VacancyAdView regularVacancy;

  @NonNull
  public final TariffPriceView spPaymentPrice;

  @NonNull
  public final TextView tvPaymentWalletLabel;

  @NonNull
  public final AppCompatTextView tvRegularServiceStatus;

  private PublishRegularLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnPublishRegular, @NonNull PublishAdvertView regularAdView,
      @NonNull LinearLayoutCompat regularBlock,
      @NonNull GridAdvertContainerView regularGridContainer,
      @NonNull VacancyAdView regularVacancy, @NonNull TariffPriceView spPaymentPrice,
      @NonNull TextView tvPaymentWalletLabel, @NonNull AppCompatTextView tvRegularServiceStatus) {
    this.rootView = rootView;
    this.btnPublishRegular = btnPublishRegular;
    this.regularAdView = regularAdView;
    this.regularBlock = regularBlock;
    this.regularGridContainer = regularGridContainer;
    this.regularVacancy = regularVacancy;
    this.spPaymentPrice = spPaymentPrice;
    this.tvPaymentWalletLabel = tvPaymentWalletLabel;
    this.tvRegularServiceStatus = tvRegularServiceStatus;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Takes an already inflated view; the class has no inflate method, so the caller owns inflating
   * and attaching. A tree without spPaymentPrice, for example, passes the first four lookups and
   * then breaks out with id equal to R.id.spPaymentPrice.
   */
  @NonNull
  public static PublishRegularLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.btnPublishRegular;
      Button btnPublishRegular = ViewBindings.findChildViewById(rootView, id);
      if (btnPublishRegular == null) {
        break missingId;
      }

      id = R.id.regularAdView;
      PublishAdvertView regularAdView = ViewBindings.findChildViewById(rootView, id);
      if (regularAdView == null) {
        break missingId;
      }

      // If the root is not a LinearLayoutCompat, this cast fails with ClassCastException before
      // any later lookup runs; the same cast is repeated when the holder is built.
      LinearLayoutCompat regularBlock = (LinearLayoutCompat) rootView;

      id = R.id.regularGridContainer;
      GridAdvertContainerView regularGridContainer = ViewBindings.findChildViewById(rootView, id);
      if (regularGridContainer == null) {
        break missingId;
      }

      id = R.id.regularVacancy;
      VacancyAdView regularVacancy = ViewBindings.findChildViewById(rootView, id);
      if (regularVacancy == null) {
        break missingId;
      }

      id = R.id.spPaymentPrice;
      TariffPriceView spPaymentPrice = ViewBindings.findChildViewById(rootView, id);
      if (spPaymentPrice == null) {
        break missingId;
      }

      id = R.id.tvPaymentWalletLabel;
      TextView tvPaymentWalletLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentWalletLabel == null) {
        break missingId;
      }

      id = R.id.tvRegularServiceStatus;
      AppCompatTextView tvRegularServiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRegularServiceStatus == null) {
        break missingId;
      }

      return new PublishRegularLayoutBinding((LinearLayoutCompat) rootView, btnPublishRegular,
          regularAdView, regularBlock, regularGridContainer, regularVacancy, spPaymentPrice,
          tvPaymentWalletLabel, tvRegularServiceStatus);
    }
    // Reached only by a break; the resource name lets the message identify the missing view, such
    // as tvRegularServiceStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
