/*
 * Adapts VerifyDeleteCodeViewModel_Factory to the VerifyDeleteCodeViewModel.Factory interface: the
 * no-argument create() does nothing but forward to the wrapped factory's get().
 */
package tj.somon.somontj.ui.settings.presentation.deleteaccount;

public final class VerifyDeleteCodeViewModel_Factory_Impl implements VerifyDeleteCodeViewModel.Factory {
  private final VerifyDeleteCodeViewModel_Factory delegateFactory;

  VerifyDeleteCodeViewModel_Factory_Impl(VerifyDeleteCodeViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public VerifyDeleteCodeViewModel create() {
    return delegateFactory.get();
  }
}
