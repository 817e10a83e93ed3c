/*
 * Declares the method that Hilt_LogInActivity casts its component to in order to inject itself.
 */
package tj.somon.somontj.ui.login;

public interface LogInActivity_GeneratedInjector {
  void injectLogInActivity(LogInActivity logInActivity);
}
