package tj.somon.somontj.ui.personal;

import javax.inject.Provider;

import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.presentation.createadvert.di.FeatureApiCreateAd;

/**
 * Static setters, one per injected field of PersonalAdListFragment. Each writes the field
 * directly, so those fields must stay non-private.
 */
public final class PersonalAdListFragment_MembersInjector {
  public static void injectCommonRepository(PersonalAdListFragment instance,
      CommonRepository commonRepository) {
    instance.commonRepository = commonRepository;
  }

  /**
   * The provider itself is stored, so the feature component is built only when the fragment first
   * asks for it.
   */
  public static void injectFeatureCreateAdApi(PersonalAdListFragment instance,
      Provider<FeatureApiCreateAd> featureCreateAdApi) {
    instance.featureCreateAdApi = featureCreateAdApi;
  }
}
