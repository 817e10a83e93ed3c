package tj.somon.somontj;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.statistic.EventTracker;

/**
 * Static setters, one per injected field of ReportActivity. Each writes the field directly, so those
 * fields must stay non-private.
 */
public final class ReportActivity_MembersInjector {
  public static void injectCommonRepository(ReportActivity instance, CommonRepository commonRepository) {
    instance.commonRepository = commonRepository;
  }

  public static void injectProfileInteractor(ReportActivity instance, ProfileInteractor profileInteractor) {
    instance.profileInteractor = profileInteractor;
  }

  public static void injectEventTracker(ReportActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
