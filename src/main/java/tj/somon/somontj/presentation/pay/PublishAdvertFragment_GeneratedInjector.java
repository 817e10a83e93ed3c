/*
 * Declares the method that injects dependencies into a PublishAdvertFragment.
 */
package tj.somon.somontj.presentation.pay;

public interface PublishAdvertFragment_GeneratedInjector {
  void injectPublishAdvertFragment(PublishAdvertFragment publishAdvertFragment);
}
