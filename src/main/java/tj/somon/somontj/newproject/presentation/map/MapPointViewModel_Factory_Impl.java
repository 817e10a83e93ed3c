/*
 * Implements MapPointViewModel.Factory by passing each MapPointInfo to the delegate factory's get
 * and returning the new view model.
 */
package tj.somon.somontj.newproject.presentation.map;

public final class MapPointViewModel_Factory_Impl implements MapPointViewModel.Factory {
  private MapPointViewModel_Factory delegateFactory;

  public MapPointViewModel_Factory_Impl(MapPointViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MapPointViewModel create(MapPointInfo mapPointInfo) {
    return delegateFactory.get(mapPointInfo);
  }
}
