/*
 * Declares the component method through which an AuthorFragment receives its injected members.
 */
package tj.somon.somontj.ui.listing.author;

public interface AuthorFragment_GeneratedInjector {
  void injectAuthorFragment(AuthorFragment authorFragment);
}
