/*
 * Contract a component implements to inject dependencies into a RemoveAccountFragment.
 */
package tj.somon.somontj.ui.settings;

public interface RemoveAccountFragment_GeneratedInjector {
  void injectRemoveAccountFragment(RemoveAccountFragment removeAccountFragment);
}
