/*
 * Declares a single method that takes an Application instance to inject.
 */
package tj.somon.somontj;

public interface Application_GeneratedInjector {
  void injectApplication(Application application);
}
