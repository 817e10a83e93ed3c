/*
 * Assigns a supplied TokenProvider directly to the fragment's tokenProvider field, which must
 * therefore be accessible from this package.
 */
package tj.somon.somontj.presentation.pay.docs;

import com.syverix.core.network.providers.TokenProvider;

public final class DocsVerificationSheetFragment_MembersInjector {
  public static void injectTokenProvider(DocsVerificationSheetFragment instance,
      TokenProvider tokenProvider) {
    instance.tokenProvider = tokenProvider;
  }
}
