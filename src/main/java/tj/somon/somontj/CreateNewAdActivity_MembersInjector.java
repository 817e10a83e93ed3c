/*
 * Writes a NavigatorHolder, a Router, a CityInteractor and an EventTracker into fields of a
 * CreateNewAdActivity, using one static setter for each. Nothing is checked or kept here. Call
 * order does not matter, and a repeated call replaces the earlier value.
 */
package tj.somon.somontj;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.statistic.EventTracker;

public final class CreateNewAdActivity_MembersInjector {
  public static void injectNavigatorHolder(CreateNewAdActivity instance,
      NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  public static void injectRouter(CreateNewAdActivity instance, Router router) {
    instance.router = router;
  }

  public static void injectCityInteractor(CreateNewAdActivity instance,
      CityInteractor cityInteractor) {
    instance.cityInteractor = cityInteractor;
  }

  public static void injectEventTracker(CreateNewAdActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
