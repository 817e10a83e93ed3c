/*
 * Dagger Provider that builds a new FeedbackManagerImpl from an AdvertInteractor, a PrefManager
 * and a SchedulersProvider on every get call. get resolves the three providers in that order and
 * hands the results to the static newInstance, which calls the constructor. Nothing is cached in
 * this class, so any sharing of one FeedbackManagerImpl has to come from how this provider is used
 * where it is bound.
 */
package tj.somon.somontj.ui.personal.detail.feedback;

import dagger.internal.Provider;

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FeedbackManagerImpl_Factory implements Provider<FeedbackManagerImpl> {
  private final Provider<AdvertInteractor> interactorProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public FeedbackManagerImpl_Factory(Provider<AdvertInteractor> interactorProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.interactorProvider = interactorProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public FeedbackManagerImpl get() {
    return newInstance(interactorProvider.get(), prefManagerProvider.get(), schedulersProvider.get());
  }

  public static FeedbackManagerImpl newInstance(AdvertInteractor interactor,
      PrefManager prefManager, SchedulersProvider schedulers) {
    return new FeedbackManagerImpl(interactor, prefManager, schedulers);
  }
}
