/*
 * Stores a PublishAdvertPresenter.Factory in the fragment's presenterFactory field, the only
 * member this class injects.
 */
package tj.somon.somontj.presentation.pay;

public final class PublishAdvertFragment_MembersInjector {
  public static void injectPresenterFactory(PublishAdvertFragment instance,
      PublishAdvertPresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
