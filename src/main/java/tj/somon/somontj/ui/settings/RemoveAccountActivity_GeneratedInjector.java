/*
 * Contract a component implements to inject dependencies into a RemoveAccountActivity.
 */
package tj.somon.somontj.ui.settings;

public interface RemoveAccountActivity_GeneratedInjector {
  void injectRemoveAccountActivity(RemoveAccountActivity removeAccountActivity);
}
