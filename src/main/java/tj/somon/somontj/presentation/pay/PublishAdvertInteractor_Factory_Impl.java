/*
 * Adapts PublishAdvertInteractor_Factory to the PublishAdvertInteractor.Factory interface. Code
 * that holds the interface passes only the four runtime values, and the delegate supplies the
 * injected dependencies.
 */
package tj.somon.somontj.presentation.pay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import tj.somon.somontj.domain.entity.TariffEntity;

public final class PublishAdvertInteractor_Factory_Impl implements PublishAdvertInteractor.Factory {
  private PublishAdvertInteractor_Factory delegateFactory;

  public PublishAdvertInteractor_Factory_Impl(PublishAdvertInteractor_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PublishAdvertInteractor create(PublishAdvertView view,
      Function4<? super TariffEntity, ? super String, ? super Function0<Unit>, ? super Function0<Unit>, Unit> paymentHandler,
      int advertId, boolean needsPlacement) {
    // Pure forwarding: the arguments are neither checked nor changed here.
    return delegateFactory.get(view, paymentHandler, advertId, needsPlacement);
  }
}
