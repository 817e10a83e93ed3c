/*
 * Static setters that write the presenter, Router and EventTracker straight into
 * AdRubricFragment's fields. Each touches one field, so they can run in any order and overwrite
 * any earlier value.
 */
package tj.somon.somontj.presentation.createadvert.rubric;

import com.github.terrakok.cicerone.Router;

import tj.somon.somontj.statistic.EventTracker;

public final class AdRubricFragment_MembersInjector {
  public static void injectIgnoredPresenter(AdRubricFragment instance,
      AdRubricPresenter ignoredPresenter) {
    instance.ignoredPresenter = ignoredPresenter;
  }

  public static void injectRouter(AdRubricFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectEventTracker(AdRubricFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
