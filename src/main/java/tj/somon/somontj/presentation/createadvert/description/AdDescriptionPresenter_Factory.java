/*
 * Builds description presenters from four stored providers. Each get() resolves all four and hands
 * them, in constructor order, to the static newInstance, which calls the presenter constructor. No
 * instance is cached, so every get() returns a new presenter.
 */
package tj.somon.somontj.presentation.createadvert.description;

import dagger.internal.Provider;

import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;

public final class AdDescriptionPresenter_Factory implements Provider<AdDescriptionPresenter> {
  private Provider<CategoryInteractor> categoryInteractorProvider;

  private Provider<CommonRepository> commonRepositoryProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<EventTracker> eventTrackerProvider;

  public AdDescriptionPresenter_Factory(
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public AdDescriptionPresenter get() {
    // A fresh presenter is created on each call from the category interactor, common repository,
    // schedulers and event tracker, in that order.
    return newInstance(categoryInteractorProvider.get(), commonRepositoryProvider.get(), schedulersProvider.get(), eventTrackerProvider.get());
  }

  /**
   * Builds a presenter from already resolved dependencies. The parameter order must match the
   * presenter constructor.
   */
  public static AdDescriptionPresenter newInstance(CategoryInteractor categoryInteractor,
      CommonRepository commonRepository, SchedulersProvider schedulersProvider,
      EventTracker eventTracker) {
    return new AdDescriptionPresenter(categoryInteractor, commonRepository, schedulersProvider, eventTracker);
  }
}
