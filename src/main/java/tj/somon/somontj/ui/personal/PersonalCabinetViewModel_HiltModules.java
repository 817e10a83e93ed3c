/*
 * Groups two nested module classes for the personal cabinet view model. KeyModule.provide always
 * returns true, and BindsModule declares no members.
 */
package tj.somon.somontj.ui.personal;

public final class PersonalCabinetViewModel_HiltModules {
  private PersonalCabinetViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }
  }
}
