/*
 * Writes dependencies straight into a PersonalCabinetFragment's fields, with one static method per
 * field. Each method only assigns, so the target fields must be visible from this package.
 */
package tj.somon.somontj.ui.personal;

import tj.somon.somontj.domain.personal.PersonalRepository;
import tj.somon.somontj.statistic.EventTracker;

public final class PersonalCabinetFragment_MembersInjector {
  public static void injectPersonalRepository(PersonalCabinetFragment instance,
      PersonalRepository personalRepository) {
    instance.personalRepository = personalRepository;
  }

  public static void injectEventTracker(PersonalCabinetFragment instance,
      EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
