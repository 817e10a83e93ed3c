/*
 * Builds AdvertInteractor objects from four providers: the constructor stores the remote advert,
 * local advert, Cloudinary and schedulers providers. get() asks each provider for a value, and
 * newInstance passes those values to the AdvertInteractor constructor in the same order.
 */
package tj.somon.somontj.domain.my.advert.interactor;

import dagger.internal.Provider;

import tj.somon.somontj.domain.my.advert.repository.AdvertRepository;
import tj.somon.somontj.domain.my.advert.repository.CloudinaryRepository;
import tj.somon.somontj.domain.my.advert.repository.RemoteAdvertRepository;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class AdvertInteractor_Factory implements Provider<AdvertInteractor> {
  private Provider<RemoteAdvertRepository> remoteRepositoryProvider;

  private Provider<AdvertRepository> localRepositoryProvider;

  private Provider<CloudinaryRepository> cloudinaryRepositoryProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  public AdvertInteractor_Factory(
      Provider<RemoteAdvertRepository> remoteRepositoryProvider,
      Provider<AdvertRepository> localRepositoryProvider,
      Provider<CloudinaryRepository> cloudinaryRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.cloudinaryRepositoryProvider = cloudinaryRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Each call pulls a value from every provider, in constructor order, and builds a new
   * AdvertInteractor. This factory keeps no instance of its own, so whether dependencies are
   * shared between calls is up to the providers.
   */
  @Override
  public AdvertInteractor get() {
    return newInstance(
        remoteRepositoryProvider.get(),
        localRepositoryProvider.get(),
        cloudinaryRepositoryProvider.get(),
        schedulersProvider.get());
  }

  /**
   * Static path that skips the providers, for callers that already hold the four dependencies.
   */
  public static AdvertInteractor newInstance(
      RemoteAdvertRepository remoteRepository,
      AdvertRepository localRepository,
      CloudinaryRepository cloudinaryRepository,
      SchedulersProvider schedulers) {
    return new AdvertInteractor(
        remoteRepository, localRepository, cloudinaryRepository, schedulers);
  }
}
