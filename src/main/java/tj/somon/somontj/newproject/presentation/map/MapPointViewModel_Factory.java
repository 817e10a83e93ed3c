/*
 * Creates MapPointViewModel instances from a MapPointInfo alone. No dependencies are injected, so
 * get simply forwards its argument to newInstance.
 */
package tj.somon.somontj.newproject.presentation.map;

public final class MapPointViewModel_Factory {
  public MapPointViewModel_Factory() {
  }

  public MapPointViewModel get(MapPointInfo mapPointInfo) {
    return newInstance(mapPointInfo);
  }

  public static MapPointViewModel newInstance(MapPointInfo mapPointInfo) {
    return new MapPointViewModel(mapPointInfo);
  }

  /**
   * Holds one shared factory, created when this nested class is first accessed.
   */
  private static final class InstanceHolder {
    static final MapPointViewModel_Factory INSTANCE = new MapPointViewModel_Factory();
  }
}
