/*
 * Declares the component method through which a LogInVerifyFragment receives its injected members.
 */
package tj.somon.somontj.ui.login;

public interface LogInVerifyFragment_GeneratedInjector {
  void injectLogInVerifyFragment(LogInVerifyFragment logInVerifyFragment);
}
