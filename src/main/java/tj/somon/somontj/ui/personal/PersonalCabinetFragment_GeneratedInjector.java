/*
 * Declares one method through which a PersonalCabinetFragment instance receives its injected
 * dependencies.
 */
package tj.somon.somontj.ui.personal;

public interface PersonalCabinetFragment_GeneratedInjector {
  void injectPersonalCabinetFragment(PersonalCabinetFragment personalCabinetFragment);
}
