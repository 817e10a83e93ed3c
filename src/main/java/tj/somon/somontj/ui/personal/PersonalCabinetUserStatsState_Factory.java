/*
 * Supplies PersonalCabinetUserStatsState objects on demand. get delegates to newInstance, so each
 * call builds a new state with the no-argument constructor rather than reusing one.
 */
package tj.somon.somontj.ui.personal;

import dagger.internal.Provider;

public final class PersonalCabinetUserStatsState_Factory implements Provider<PersonalCabinetUserStatsState> {
  @Override
  public PersonalCabinetUserStatsState get() {
    return newInstance();
  }

  public static PersonalCabinetUserStatsState newInstance() {
    return new PersonalCabinetUserStatsState();
  }

  /**
   * Holder class idiom: the shared factory instance is created only when the holder class is first
   * loaded.
   */
  private static final class InstanceHolder {
    static final PersonalCabinetUserStatsState_Factory INSTANCE = new PersonalCabinetUserStatsState_Factory();
  }
}
