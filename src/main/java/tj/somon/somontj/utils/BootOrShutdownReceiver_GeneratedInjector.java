/*
 * Declares the one hook a dependency-injection component implements to fill in a
 * BootOrShutdownReceiver's fields.
 */
package tj.somon.somontj.utils;

public interface BootOrShutdownReceiver_GeneratedInjector {
  void injectBootOrShutdownReceiver(BootOrShutdownReceiver bootOrShutdownReceiver);
}
