/*
 * Writes an injected Router directly into a ScannerFragment's package-visible router field.
 */
package tj.somon.somontj.presentation.createadvert.imei;

import com.github.terrakok.cicerone.Router;

public final class ScannerFragment_MembersInjector {
  public static void injectRouter(ScannerFragment instance, Router router) {
    instance.router = router;
  }
}
