package tj.somon.somontj.presentation.pay.redesign;

/**
 * Static setter for the view-model factory of PublishAdvertRedesignFragment. It writes the field
 * directly, so the field must stay non-private.
 */
public final class PublishAdvertRedesignFragment_MembersInjector {
  public static void injectFactory(PublishAdvertRedesignFragment instance,
      PublishAdvertRedesignViewModel.Factory factory) {
    instance.factory = factory;
  }
}
