/*
 * Creates RecommendationViewModel instances from a RecommendationRepository, a LiteAdInteractor,
 * an EventTracker and a CityInteractor held behind providers. It takes no call-time arguments, so
 * get only resolves the four providers and forwards the results to the static newInstance, which
 * holds the only constructor call.
 */
package tj.somon.somontj.ui.recommendation;

import com.syverix.repository.recommendation.RecommendationRepository;

import dagger.internal.Provider;

import tj.somon.somontj.model.interactor.ads.LiteAdInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.statistic.EventTracker;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RecommendationViewModel_Factory {
  private final Provider<RecommendationRepository> recommendationRepositoryProvider;

  private final Provider<LiteAdInteractor> liteAdInteractorProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<CityInteractor> cityInteractorProvider;

  public RecommendationViewModel_Factory(
      Provider<RecommendationRepository> recommendationRepositoryProvider,
      Provider<LiteAdInteractor> liteAdInteractorProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<CityInteractor> cityInteractorProvider) {
    this.recommendationRepositoryProvider = recommendationRepositoryProvider;
    this.liteAdInteractorProvider = liteAdInteractorProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.cityInteractorProvider = cityInteractorProvider;
  }

  // Each call resolves all four providers again and returns a new ViewModel. Nothing is kept in
  // this class between calls.
  public RecommendationViewModel get() {
    return newInstance(recommendationRepositoryProvider.get(), liteAdInteractorProvider.get(), eventTrackerProvider.get(), cityInteractorProvider.get());
  }

  // Values are passed positionally, so the argument order must match the RecommendationViewModel
  // constructor exactly.
  public static RecommendationViewModel newInstance(
      RecommendationRepository recommendationRepository, LiteAdInteractor liteAdInteractor,
      EventTracker eventTracker, CityInteractor cityInteractor) {
    return new RecommendationViewModel(recommendationRepository, liteAdInteractor, eventTracker, cityInteractor);
  }
}
