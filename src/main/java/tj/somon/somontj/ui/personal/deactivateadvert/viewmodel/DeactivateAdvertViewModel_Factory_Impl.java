/*
 * Adapts the delegate factory to the DeactivateAdvertViewModel.Factory interface. create forwards
 * the advert id and removal type unchanged to the delegate's get, so callers never handle
 * providers directly.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.viewmodel;

public final class DeactivateAdvertViewModel_Factory_Impl implements DeactivateAdvertViewModel.Factory {
  private DeactivateAdvertViewModel_Factory delegateFactory;

  DeactivateAdvertViewModel_Factory_Impl(DeactivateAdvertViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DeactivateAdvertViewModel create(int advertId, String removeType) {
    return delegateFactory.get(advertId, removeType);
  }
}
