/*
 * Implements PublishAdvertRedesignViewModel.Factory by forwarding the advert id to
 * PublishAdvertRedesignViewModel_Factory.get. That method supplies the other injected dependencies
 * and returns a new view model.
 */
package tj.somon.somontj.presentation.pay.redesign;

public final class PublishAdvertRedesignViewModel_Factory_Impl implements PublishAdvertRedesignViewModel.Factory {
  private PublishAdvertRedesignViewModel_Factory delegateFactory;

  public PublishAdvertRedesignViewModel_Factory_Impl(
      PublishAdvertRedesignViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PublishAdvertRedesignViewModel create(int advertId) {
    return delegateFactory.get(advertId);
  }
}
