/*
 * Sets the home fragment's four dependencies by direct field assignment: the deal dialog use case,
 * the author navigator, the preference manager and the fuel prices UI component. The methods share
 * no state, so they can run in any order. Each one overwrites its field with whatever is passed,
 * including null.
 */
package tj.somon.somontj.ui.home;

import com.syverix.advert.review.domain.usecase.GetDealDialogUseCase;
import com.syverix.fuelprices.ui.di.FuelPricesUiComponent;

import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.ui.listing.author.AuthorNavigator;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeComposeFragment_MembersInjector {
  public static void injectDealDialogUseCase(HomeComposeFragment instance,
      GetDealDialogUseCase dealDialogUseCase) {
    instance.dealDialogUseCase = dealDialogUseCase;
  }

  public static void injectAuthorNavigator(HomeComposeFragment instance,
      AuthorNavigator authorNavigator) {
    instance.authorNavigator = authorNavigator;
  }

  public static void injectPrefManager(HomeComposeFragment instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectFuelPricesUiComponent(HomeComposeFragment instance,
      FuelPricesUiComponent fuelPricesUiComponent) {
    instance.fuelPricesUiComponent = fuelPricesUiComponent;
  }
}
