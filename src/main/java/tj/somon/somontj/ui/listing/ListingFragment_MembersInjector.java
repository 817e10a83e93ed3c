/*
 * Sets a ListingFragment's dependencies, one static method per field: the presenter factory,
 * author navigator, preference manager, event tracker, feedback manager and feature toggle
 * provider. Each method writes the given value straight into the matching field, with no check, so
 * those fields cannot be private. The methods depend on each other in no way and can run in any
 * order.
 */
package tj.somon.somontj.ui.listing;

import com.syverix.featuretoggles.FeatureToggleProvider;

import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.listing.author.AuthorNavigator;
import tj.somon.somontj.ui.personal.detail.feedback.FeedbackManager;

public final class ListingFragment_MembersInjector {
  public static void injectPresenterFactory(ListingFragment instance,
      ListingPresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }

  public static void injectAuthorNavigator(ListingFragment instance,
      AuthorNavigator authorNavigator) {
    instance.authorNavigator = authorNavigator;
  }

  public static void injectPrefManager(ListingFragment instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectEventTracker(ListingFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectFeedbackManager(ListingFragment instance,
      FeedbackManager feedbackManager) {
    instance.feedbackManager = feedbackManager;
  }

  public static void injectFeatureToggleProvider(ListingFragment instance,
      FeatureToggleProvider featureToggleProvider) {
    instance.featureToggleProvider = featureToggleProvider;
  }
}
