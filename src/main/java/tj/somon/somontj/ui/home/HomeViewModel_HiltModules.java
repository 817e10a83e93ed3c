/*
 * Groups two holder classes for the home view model's module setup. Private constructors prevent
 * all three classes from being instantiated.
 */
package tj.somon.somontj.ui.home;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
