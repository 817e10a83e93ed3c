/*
 * Declares the single method a dependency component uses to inject fields into a
 * PushListenerService.
 */
package tj.somon.somontj.cloudMessaging;

public interface PushListenerService_GeneratedInjector {
  void injectPushListenerService(PushListenerService pushListenerService);
}
