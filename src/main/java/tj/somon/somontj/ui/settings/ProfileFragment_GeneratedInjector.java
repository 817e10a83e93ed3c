/*
 * Contract a component implements to inject dependencies into a ProfileFragment.
 */
package tj.somon.somontj.ui.settings;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
