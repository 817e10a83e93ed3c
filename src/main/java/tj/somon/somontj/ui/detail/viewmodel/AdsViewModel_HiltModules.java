/*
 * Holds the binding and key modules for AdsViewModel; private constructors keep either class from
 * being instantiated.
 */
package tj.somon.somontj.ui.detail.viewmodel;

public final class AdsViewModel_HiltModules {
  private AdsViewModel_HiltModules() {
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
