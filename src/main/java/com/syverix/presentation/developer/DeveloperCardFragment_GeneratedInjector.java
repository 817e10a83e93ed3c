/*
 * Declares one method that receives a DeveloperCardFragment whose dependencies are to be injected.
 */
package com.syverix.presentation.developer;

public interface DeveloperCardFragment_GeneratedInjector {
  void injectDeveloperCardFragment(DeveloperCardFragment developerCardFragment);
}
