/*
 * Assembles the AdvertDetailsComponent from two repositories. get() resolves the
 * AdvertDetailRepository first and the RecommendationRepository second, following Java's
 * left-to-right argument evaluation, then hands both to the shared KmpAdvertDetailsModule
 * INSTANCE. A null result from the module is rejected.
 */
package tj.somon.somontj.di.module;

import com.syverix.advertdetails.domain.repository.AdvertDetailRepository;
import com.syverix.advertdetails.domain.repository.RecommendationRepository;
import com.syverix.advertdetails.ui.di.AdvertDetailsComponent;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class KmpAdvertDetailsModule_ProvideAdvertDetailsComponentFactory implements Provider<AdvertDetailsComponent> {
  /**
   * Both repository providers are stored unresolved, and nothing is fetched until get() runs.
   */
  private final Provider<AdvertDetailRepository> advertDetailRepositoryProvider;

  private final Provider<RecommendationRepository> recommendationRepositoryProvider;

  public KmpAdvertDetailsModule_ProvideAdvertDetailsComponentFactory(
      Provider<AdvertDetailRepository> advertDetailRepositoryProvider,
      Provider<RecommendationRepository> recommendationRepositoryProvider) {
    this.advertDetailRepositoryProvider = advertDetailRepositoryProvider;
    this.recommendationRepositoryProvider = recommendationRepositoryProvider;
  }

  @Override
  public AdvertDetailsComponent get() {
    // The factory caches nothing, so each call resolves both repositories again before asking the
    // module for a component.
    return provideAdvertDetailsComponent(advertDetailRepositoryProvider.get(), recommendationRepositoryProvider.get());
  }

  public static AdvertDetailsComponent provideAdvertDetailsComponent(
      AdvertDetailRepository advertDetailRepository,
      RecommendationRepository recommendationRepository) {
    // NullPointerException is thrown if the module returns null, so consumers always receive a
    // component.
    return Preconditions.checkNotNullFromProvides(KmpAdvertDetailsModule.INSTANCE.provideAdvertDetailsComponent(advertDetailRepository, recommendationRepository));
  }
}
