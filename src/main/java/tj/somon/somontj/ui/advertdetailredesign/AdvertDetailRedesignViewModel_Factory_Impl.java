/*
 * Puts the AdvertDetailRedesignViewModel.Factory interface on top of the provider-backed factory.
 * create passes its three arguments unchanged to delegateFactory.get.
 */
package tj.somon.somontj.ui.advertdetailredesign;

public final class AdvertDetailRedesignViewModel_Factory_Impl implements AdvertDetailRedesignViewModel.Factory {
  private final AdvertDetailRedesignViewModel_Factory delegateFactory;

  /**
   * Package-private, so only code in this package can wrap a factory.
   */
  AdvertDetailRedesignViewModel_Factory_Impl(
      AdvertDetailRedesignViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AdvertDetailRedesignViewModel create(int advertId, boolean isPreview,
      AdvertDetailRemoteConfigType scenario) {
    return delegateFactory.get(advertId, isPreview, scenario);
  }
}
