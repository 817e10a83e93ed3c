/*
 * Creates AdPairStepPresenter objects for Dagger from seven providers kept in final fields and set
 * once in the constructor. get() draws one value from every provider per call and forwards them to
 * newInstance, which passes them on to the presenter constructor, so no presenter is cached here.
 * The argument order in newInstance has to follow the constructor's parameter order, because the
 * two are wired positionally.
 */
package tj.somon.somontj.presentation.createadvert.pairstep;

import dagger.internal.Provider;

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

public final class AdPairStepPresenter_Factory implements Provider<AdPairStepPresenter> {
  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<CategoryInteractor> categoryInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<CommonRepository> commonRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<AdvertInteractor> adInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  public AdPairStepPresenter_Factory(Provider<ProfileInteractor> profileInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<AdvertInteractor> adInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.adInteractorProvider = adInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  @Override
  public AdPairStepPresenter get() {
    // All seven providers are read again on each call, so an unscoped provider gives every new
    // presenter its own instance of that dependency.
    return newInstance(profileInteractorProvider.get(), categoryInteractorProvider.get(), schedulersProvider.get(), commonRepositoryProvider.get(), eventTrackerProvider.get(), adInteractorProvider.get(), settingsInteractorProvider.get());
  }

  /**
   * Builds the presenter from dependencies the caller already holds, without touching any
   * provider.
   */
  public static AdPairStepPresenter newInstance(ProfileInteractor profileInteractor,
      CategoryInteractor categoryInteractor, SchedulersProvider schedulersProvider,
      CommonRepository commonRepository, EventTracker eventTracker, AdvertInteractor adInteractor,
      SettingsInteractor settingsInteractor) {
    return new AdPairStepPresenter(profileInteractor, categoryInteractor, schedulersProvider, commonRepository, eventTracker, adInteractor, settingsInteractor);
  }
}
