/*
 * Declares the component method that injects DesignSystemFragment's fields.
 */
package tj.somon.somontj.ui.ds;

public interface DesignSystemFragment_GeneratedInjector {

  void injectDesignSystemFragment(DesignSystemFragment designSystemFragment);
}
