/*
 * Contract a component implements to inject dependencies into a ProfileEditFragment.
 */
package tj.somon.somontj.ui.settings;

public interface ProfileEditFragment_GeneratedInjector {
  void injectProfileEditFragment(ProfileEditFragment profileEditFragment);
}
