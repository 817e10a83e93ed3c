/*
 * Declares the method that injects dependencies into a PublishAdvertActivity.
 */
package tj.somon.somontj.presentation.pay;

public interface PublishAdvertActivity_GeneratedInjector {
  void injectPublishAdvertActivity(PublishAdvertActivity publishAdvertActivity);
}
