/*
 * Holds the Hilt modules tied to AuthorViewModel. All three classes have private constructors and
 * cannot be instantiated.
 */
package tj.somon.somontj.ui.listing.author.viewmodel;

public final class AuthorViewModel_HiltModules {
  private AuthorViewModel_HiltModules() {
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
