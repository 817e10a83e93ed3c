/*
 * Declares the hook through which ScannerFragment receives its injected members.
 */
package tj.somon.somontj.presentation.createadvert.imei;

public interface ScannerFragment_GeneratedInjector {
  void injectScannerFragment(ScannerFragment scannerFragment);
}
