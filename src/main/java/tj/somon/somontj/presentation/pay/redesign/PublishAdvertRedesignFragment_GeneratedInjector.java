package tj.somon.somontj.presentation.pay.redesign;

/**
 * The fragment component implements this; one call fills every injected member of the fragment.
 */
public interface PublishAdvertRedesignFragment_GeneratedInjector {
  void injectPublishAdvertRedesignFragment(PublishAdvertRedesignFragment publishAdvertRedesignFragment);
}
