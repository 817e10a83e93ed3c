/*
 * Contract a component implements to inject dependencies into a PersonalAdListFragment.
 */
package tj.somon.somontj.ui.personal.list;

public interface PersonalAdListFragment_GeneratedInjector {
  void injectPersonalAdListFragment(PersonalAdListFragment personalAdListFragment);
}
