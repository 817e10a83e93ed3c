/*
 * Builds EditVinViewModel instances that pair an ad id supplied by the caller with a VinRepository
 * and a SchedulersProvider drawn from stored providers.
 */
package tj.somon.somontj.presentation.vin;

import dagger.internal.Provider;

import tj.somon.somontj.model.repository.VinRepository;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class EditVinViewModel_Factory {
  private final Provider<VinRepository> vinRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public EditVinViewModel_Factory(Provider<VinRepository> vinRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.vinRepositoryProvider = vinRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Each call asks both providers again, and adId passes through unchanged, so two calls with the
   * same id still yield two separate view models.
   */
  public EditVinViewModel get(int adId) {
    return newInstance(adId, vinRepositoryProvider.get(), schedulersProvider.get());
  }

  /**
   * Lets callers that already hold the dependencies skip the providers entirely.
   */
  public static EditVinViewModel newInstance(int adId, VinRepository vinRepository,
      SchedulersProvider schedulers) {
    return new EditVinViewModel(adId, vinRepository, schedulers);
  }
}
