/*
 * Declares the method that Hilt_AuthorActivity casts its component to in order to inject itself.
 */
package tj.somon.somontj.ui.listing.author;

public interface AuthorActivity_GeneratedInjector {
  void injectAuthorActivity(AuthorActivity authorActivity);
}
