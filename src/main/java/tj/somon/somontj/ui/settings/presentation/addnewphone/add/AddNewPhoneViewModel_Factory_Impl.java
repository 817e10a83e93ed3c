/*
 * Adapts AddNewPhoneViewModel_Factory to the AddNewPhoneViewModel.Factory interface: the
 * no-argument create() simply forwards to the wrapped factory's get().
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone.add;

public final class AddNewPhoneViewModel_Factory_Impl implements AddNewPhoneViewModel.Factory {
  private final AddNewPhoneViewModel_Factory delegateFactory;

  AddNewPhoneViewModel_Factory_Impl(AddNewPhoneViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AddNewPhoneViewModel create() {
    return delegateFactory.get();
  }
}
