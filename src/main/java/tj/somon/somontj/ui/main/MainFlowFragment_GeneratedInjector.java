/*
 * Declares one entry point that takes a MainFlowFragment to inject.
 */
package tj.somon.somontj.ui.main;

public interface MainFlowFragment_GeneratedInjector {
  void injectMainFlowFragment(MainFlowFragment mainFlowFragment);
}
