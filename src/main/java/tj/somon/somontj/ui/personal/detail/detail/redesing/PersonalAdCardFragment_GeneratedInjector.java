/*
 * Contract a component implements to inject dependencies into a PersonalAdCardFragment.
 */
package tj.somon.somontj.ui.personal.detail.detail.redesing;

public interface PersonalAdCardFragment_GeneratedInjector {
  void injectPersonalAdCardFragment(PersonalAdCardFragment personalAdCardFragment);
}
