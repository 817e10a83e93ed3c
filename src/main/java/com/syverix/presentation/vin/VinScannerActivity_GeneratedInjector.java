/*
 * Declares one method that takes a VinScannerActivity and injects its dependencies into it.
 */
package com.syverix.presentation.vin;

public interface VinScannerActivity_GeneratedInjector {
  void injectVinScannerActivity(VinScannerActivity vinScannerActivity);
}
