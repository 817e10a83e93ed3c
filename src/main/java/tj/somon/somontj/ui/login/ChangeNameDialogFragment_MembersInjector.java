/*
 * Static setters that fill a ChangeNameDialogFragment's ProfileInteractor, CommonRepository and
 * EventTracker fields. Each writes only one field, so they can be called in any order, and none of
 * them checks its argument for null.
 */
package tj.somon.somontj.ui.login;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.statistic.EventTracker;

public final class ChangeNameDialogFragment_MembersInjector {
  public static void injectProfileInteractor(ChangeNameDialogFragment instance,
      ProfileInteractor profileInteractor) {
    instance.profileInteractor = profileInteractor;
  }

  public static void injectCommonRepository(ChangeNameDialogFragment instance,
      CommonRepository commonRepository) {
    instance.commonRepository = commonRepository;
  }

  public static void injectEventTracker(ChangeNameDialogFragment instance,
      EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
