/*
 * Obtains the RecommendationRepository from a DataComponent, the same input type the
 * AdvertDetailRepository factory uses. get() resolves the component and passes it to
 * KmpAdvertDetailsModule.INSTANCE.
 */
package tj.somon.somontj.di.module;

import com.syverix.advertdetails.data.di.DataComponent;
import com.syverix.advertdetails.domain.repository.RecommendationRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class KmpAdvertDetailsModule_ProvideRecommendationRepositoryFactory implements Provider<RecommendationRepository> {
  private final Provider<DataComponent> dataComponentProvider;

  public KmpAdvertDetailsModule_ProvideRecommendationRepositoryFactory(
      Provider<DataComponent> dataComponentProvider) {
    this.dataComponentProvider = dataComponentProvider;
  }

  @Override
  public RecommendationRepository get() {
    // The component is resolved on each call, since this factory stores only its provider.
    return provideRecommendationRepository(dataComponentProvider.get());
  }

  public static RecommendationRepository provideRecommendationRepository(DataComponent dataComponent) {
    // The returned repository is null-checked, and a null from the module raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(KmpAdvertDetailsModule.INSTANCE.provideRecommendationRepository(dataComponent));
  }
}
