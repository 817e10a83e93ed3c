/*
 * Static setters that write each dependency straight into a field of SendCVActivity: the presenter
 * factory, the event tracker and the common repository. Because they assign the fields directly,
 * those fields cannot be private.
 */
package tj.somon.somontj.ui.detail.cv;

import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.statistic.EventTracker;

public final class SendCVActivity_MembersInjector {
  public static void injectPresenterFactory(SendCVActivity instance,
      CvPresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }

  public static void injectEventTracker(SendCVActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectCommonRepository(SendCVActivity instance,
      CommonRepository commonRepository) {
    instance.commonRepository = commonRepository;
  }
}
