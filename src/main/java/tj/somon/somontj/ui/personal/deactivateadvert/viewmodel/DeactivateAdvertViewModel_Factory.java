/*
 * Builds DeactivateAdvertViewModel objects that combine one injected dependency with two runtime
 * arguments. get takes the advert id and removal type from the caller, fetches an AdvertInteractor
 * from its provider, and passes all three to the constructor through newInstance.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.viewmodel;

import dagger.internal.Provider;

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;

public final class DeactivateAdvertViewModel_Factory {
  private Provider<AdvertInteractor> advertInteractorProvider;

  public DeactivateAdvertViewModel_Factory(Provider<AdvertInteractor> advertInteractorProvider) {
    this.advertInteractorProvider = advertInteractorProvider;
  }

  public DeactivateAdvertViewModel get(int advertId, String removeType) {
    return newInstance(advertInteractorProvider.get(), advertId, removeType);
  }

  public static DeactivateAdvertViewModel newInstance(AdvertInteractor advertInteractor, int advertId,
      String removeType) {
    return new DeactivateAdvertViewModel(advertInteractor, advertId, removeType);
  }
}
