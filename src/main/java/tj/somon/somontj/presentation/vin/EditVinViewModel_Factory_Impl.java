/*
 * Adapts the delegate factory to EditVinViewModel.Factory by forwarding create(adId) to the
 * delegate's get(adId).
 */
package tj.somon.somontj.presentation.vin;

public final class EditVinViewModel_Factory_Impl implements EditVinViewModel.Factory {
  private final EditVinViewModel_Factory delegateFactory;

  /**
   * Package-private, so only code in this package can build this adapter.
   */
  EditVinViewModel_Factory_Impl(EditVinViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EditVinViewModel create(int adId) {
    return delegateFactory.get(adId);
  }
}
