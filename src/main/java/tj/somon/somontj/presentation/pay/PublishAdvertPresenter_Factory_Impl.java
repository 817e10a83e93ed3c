/*
 * Implements PublishAdvertPresenter.Factory by handing create's advert id, open source and
 * analytics data straight to the delegate's get, which adds the nine injected services.
 */
package tj.somon.somontj.presentation.pay;

public final class PublishAdvertPresenter_Factory_Impl implements PublishAdvertPresenter.Factory {
  private PublishAdvertPresenter_Factory delegateFactory;

  public PublishAdvertPresenter_Factory_Impl(PublishAdvertPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PublishAdvertPresenter create(int advertId, PublishScreenOpenSource screenOpenSource,
      PaymentAnalyticsData paymentAnalyticsData) {
    return delegateFactory.get(advertId, screenOpenSource, paymentAnalyticsData);
  }
}
