/*
 * Adapts VerifyPhoneViewModel_Factory to the VerifyPhoneViewModel.Factory interface: the
 * no-argument create() only forwards to the wrapped factory's get().
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone.verify;

public final class VerifyPhoneViewModel_Factory_Impl implements VerifyPhoneViewModel.Factory {
  private final VerifyPhoneViewModel_Factory delegateFactory;

  VerifyPhoneViewModel_Factory_Impl(VerifyPhoneViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public VerifyPhoneViewModel create() {
    return delegateFactory.get();
  }
}
