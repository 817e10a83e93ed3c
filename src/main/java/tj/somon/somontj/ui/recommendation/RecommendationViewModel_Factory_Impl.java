/*
 * Implements RecommendationViewModel.Factory by forwarding create to
 * RecommendationViewModel_Factory.get. A caller holding the interface gets a new ViewModel from
 * each create call.
 */
package tj.somon.somontj.ui.recommendation;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RecommendationViewModel_Factory_Impl implements RecommendationViewModel.Factory {
  private final RecommendationViewModel_Factory delegateFactory;

  RecommendationViewModel_Factory_Impl(RecommendationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RecommendationViewModel create() {
    return delegateFactory.get();
  }
}
