package tj.somon.somontj.ui.personal.detail;

import tj.somon.somontj.presentation.my.advert.delete.RemovePresenter;

/**
 * Static setters, one per injected field of RemoveFlowFragment. Each writes the field directly, so those
 * fields must stay non-private.
 */
public final class RemoveFlowFragment_MembersInjector {
  public static void injectMRemovePresenter(RemoveFlowFragment instance, RemovePresenter mRemovePresenter) {
    instance.mRemovePresenter = mRemovePresenter;
  }
}
