/*
 * Obtains the AdvertDetailRepository from a DataComponent. get() resolves the component from its
 * provider and passes it to the shared KmpAdvertDetailsModule INSTANCE, whose result must be
 * non-null.
 */
package tj.somon.somontj.di.module;

import com.syverix.advertdetails.data.di.DataComponent;
import com.syverix.advertdetails.domain.repository.AdvertDetailRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class KmpAdvertDetailsModule_ProvideAdvertDetailRepositoryFactory implements Provider<AdvertDetailRepository> {
  private final Provider<DataComponent> dataComponentProvider;

  public KmpAdvertDetailsModule_ProvideAdvertDetailRepositoryFactory(
      Provider<DataComponent> dataComponentProvider) {
    this.dataComponentProvider = dataComponentProvider;
  }

  @Override
  public AdvertDetailRepository get() {
    return provideAdvertDetailRepository(dataComponentProvider.get());
  }

  public static AdvertDetailRepository provideAdvertDetailRepository(DataComponent dataComponent) {
    // No module object is injected; the module is reached through its static INSTANCE field, so
    // all calls share one module object. A null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(KmpAdvertDetailsModule.INSTANCE.provideAdvertDetailRepository(dataComponent));
  }
}
