/*
 * Builds ProfileInteractorImpl objects from a ProfileRepository, a PrefManager and a
 * SchedulersProvider. get() asks the three providers in that order, and newInstance forwards the
 * values unchanged to the constructor.
 */
package tj.somon.somontj.domain.profile;

import dagger.internal.Provider;

import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;

public final class ProfileInteractorImpl_Factory implements Provider<ProfileInteractorImpl> {
  /**
   * The field is typed ProfileRepository, so the concrete class comes from whatever provider is
   * passed in.
   */
  private Provider<ProfileRepository> repositoryProvider;

  private Provider<PrefManager> preferenceProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  public ProfileInteractorImpl_Factory(Provider<ProfileRepository> repositoryProvider,
      Provider<PrefManager> preferenceProvider, Provider<SchedulersProvider> schedulersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferenceProvider = preferenceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * A new interactor is built on each call.
   */
  @Override
  public ProfileInteractorImpl get() {
    return newInstance(
        repositoryProvider.get(), preferenceProvider.get(), schedulersProvider.get());
  }

  public static ProfileInteractorImpl newInstance(
      ProfileRepository repository, PrefManager preference, SchedulersProvider schedulers) {
    return new ProfileInteractorImpl(repository, preference, schedulers);
  }
}
