/*
 * Implements the GeoPointViewModel.Factory interface by passing the args of each create() call to
 * the wrapped GeoPointViewModel_Factory. The args therefore come from the caller at call time, not
 * from the dependency graph.
 */
package tj.somon.somontj.ui.geopoint.viewmodel;

import tj.somon.somontj.ui.geopoint.util.GeoPointArgs;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GeoPointViewModel_Factory_Impl implements GeoPointViewModel.Factory {
  private final GeoPointViewModel_Factory delegateFactory;

  GeoPointViewModel_Factory_Impl(GeoPointViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GeoPointViewModel create(GeoPointArgs args) {
    return delegateFactory.get(args);
  }
}
