/*
 * Groups two holder classes for MainFlowViewModel; private constructors stop instantiation, and
 * KeyModule.provide always returns true.
 */
package tj.somon.somontj.ui.main;

public final class MainFlowViewModel_HiltModules {
  private MainFlowViewModel_HiltModules() {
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
