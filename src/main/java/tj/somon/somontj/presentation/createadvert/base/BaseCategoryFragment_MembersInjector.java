/*
 * Assigns a navigation Router, a SettingsInteractor and an EventTracker to a BaseCategoryFragment
 * by writing its fields directly. Each setter touches only its own field, so they are independent
 * of each other. Each field stays unset until its setter runs.
 */
package tj.somon.somontj.presentation.createadvert.base;

import com.github.terrakok.cicerone.Router;

import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.statistic.EventTracker;

public final class BaseCategoryFragment_MembersInjector {
  public static void injectRouter(BaseCategoryFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectSettingsInteractor(BaseCategoryFragment instance,
      SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }

  public static void injectEventTracker(BaseCategoryFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
