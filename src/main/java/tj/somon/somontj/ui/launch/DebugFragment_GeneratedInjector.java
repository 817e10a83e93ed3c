/*
 * Declares the call that fills the debug fragment's injected fields from its component.
 */
package tj.somon.somontj.ui.launch;

public interface DebugFragment_GeneratedInjector {
  void injectDebugFragment(DebugFragment debugFragment);
}
