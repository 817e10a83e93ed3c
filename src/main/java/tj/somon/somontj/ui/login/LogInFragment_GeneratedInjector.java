/*
 * Declares the component method through which a LogInFragment receives its injected members.
 */
package tj.somon.somontj.ui.login;

public interface LogInFragment_GeneratedInjector {
  void injectLogInFragment(LogInFragment logInFragment);
}
