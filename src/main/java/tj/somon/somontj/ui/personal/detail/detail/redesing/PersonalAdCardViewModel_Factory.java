/*
 * Builds PersonalAdCardViewModel instances. Each instance combines four values known only at call
 * time (advert id, history flag, tariff and slug) with nine dependencies taken from Dagger
 * Provider objects. The constructor only stores the providers, and nothing is resolved until get
 * runs. Each get call asks every provider again, so whether ViewModels share an interactor or
 * repository depends only on how that provider is bound. get hands everything to the static
 * newInstance, which holds the only constructor call. A change to the ViewModel constructor's
 * parameters has to be mirrored there.
 */
package tj.somon.somontj.ui.personal.detail.detail.redesing;

import com.syverix.repository.locationfilter.LocationFilterRepository;
import com.syverix.repository.statistics.PersonalStatisticsRepository;

import dagger.internal.Provider;

import tj.somon.somontj.domain.entity.TariffEntity;
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.payments.interactor.PaymentInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.statistic.EventTracker;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PersonalAdCardViewModel_Factory {
  // Each Provider field is read only inside get and never in the constructor, so building this
  // factory does not create any interactor, tracker or repository.
  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<PaymentInteractor> paymentInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<CategoryInteractor> categoryInteractorProvider;

  private final Provider<AdvertInteractor> advertInteractorProvider;

  private final Provider<CityInteractor> cityInteractorProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<LocationFilterRepository> locationFilterRepositoryProvider;

  private final Provider<PersonalStatisticsRepository> personalStatisticsRepositoryProvider;

  public PersonalAdCardViewModel_Factory(Provider<ProfileInteractor> profileInteractorProvider,
      Provider<PaymentInteractor> paymentInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<AdvertInteractor> advertInteractorProvider,
      Provider<CityInteractor> cityInteractorProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<LocationFilterRepository> locationFilterRepositoryProvider,
      Provider<PersonalStatisticsRepository> personalStatisticsRepositoryProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.advertInteractorProvider = advertInteractorProvider;
    this.cityInteractorProvider = cityInteractorProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.locationFilterRepositoryProvider = locationFilterRepositoryProvider;
    this.personalStatisticsRepositoryProvider = personalStatisticsRepositoryProvider;
  }

  // The four caller-supplied arguments go first, followed by the nine dependencies in field
  // declaration order. The providers are resolved left to right in that same order, once per call.
  public PersonalAdCardViewModel get(int advertId, boolean needShowHistory, TariffEntity tariff,
      String slug) {
    return newInstance(advertId, needShowHistory, tariff, slug, profileInteractorProvider.get(), paymentInteractorProvider.get(), settingsInteractorProvider.get(), categoryInteractorProvider.get(), advertInteractorProvider.get(), cityInteractorProvider.get(), eventTrackerProvider.get(), locationFilterRepositoryProvider.get(), personalStatisticsRepositoryProvider.get());
  }

  // Static, so code that already holds every dependency can build the ViewModel without provider
  // objects. All thirteen arguments are passed positionally and unchecked, so their order must
  // match the PersonalAdCardViewModel constructor exactly.
  public static PersonalAdCardViewModel newInstance(int advertId, boolean needShowHistory,
      TariffEntity tariff, String slug, ProfileInteractor profileInteractor,
      PaymentInteractor paymentInteractor, SettingsInteractor settingsInteractor,
      CategoryInteractor categoryInteractor, AdvertInteractor advertInteractor,
      CityInteractor cityInteractor, EventTracker eventTracker,
      LocationFilterRepository locationFilterRepository,
      PersonalStatisticsRepository personalStatisticsRepository) {
    return new PersonalAdCardViewModel(advertId, needShowHistory, tariff, slug, profileInteractor, paymentInteractor, settingsInteractor, categoryInteractor, advertInteractor, cityInteractor, eventTracker, locationFilterRepository, personalStatisticsRepository);
  }
}
