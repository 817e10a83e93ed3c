/*
 * Adapts ComplainViewModel_Factory to the ComplainViewModel.Factory interface: create forwards the
 * ChatScam unchanged to the delegate's get, so each call yields a new view model.
 */
package tj.somon.somontj.ui.chat.user.complain;

import tj.somon.somontj.model.chat.ChatScam;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ComplainViewModel_Factory_Impl implements ComplainViewModel.Factory {
  private final ComplainViewModel_Factory delegateFactory;

  ComplainViewModel_Factory_Impl(ComplainViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ComplainViewModel create(ChatScam data) {
    return delegateFactory.get(data);
  }
}
