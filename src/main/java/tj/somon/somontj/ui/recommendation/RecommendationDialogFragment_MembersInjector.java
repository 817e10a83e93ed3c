/*
 * Static setters that assign an AppLauncher, an AuthorNavigator and a
 * RecommendationViewModel.Factory to the matching fields of a RecommendationDialogFragment, one
 * field per call. Each setter writes a single field and reads nothing, so any call order gives the
 * same result.
 */
package tj.somon.somontj.ui.recommendation;

import tj.somon.somontj.presentation.AppLauncher;
import tj.somon.somontj.ui.listing.author.AuthorNavigator;

public final class RecommendationDialogFragment_MembersInjector {
  public static void injectAppLauncher(RecommendationDialogFragment instance,
      AppLauncher appLauncher) {
    instance.appLauncher = appLauncher;
  }

  public static void injectAuthorNavigator(RecommendationDialogFragment instance,
      AuthorNavigator authorNavigator) {
    instance.authorNavigator = authorNavigator;
  }

  public static void injectFactory(RecommendationDialogFragment instance,
      RecommendationViewModel.Factory factory) {
    instance.factory = factory;
  }
}
