/*
 * Groups two nested modules tied to LaunchViewModel. Private constructors prevent instantiation,
 * and KeyModule.provide unconditionally returns true.
 */
package tj.somon.somontj.presentation.launch;

public final class LaunchViewModel_HiltModules {
  private LaunchViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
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
