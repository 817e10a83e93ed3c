package tj.somon.somontj.ui.personal.detail;

import tj.somon.somontj.presentation.my.advert.history.HistoryPresenter;

/**
 * Static setters, one per injected field of AdHistoryFragment. Each writes the field directly, so those
 * fields must stay non-private.
 */
public final class AdHistoryFragment_MembersInjector {
  public static void injectMHistoryPresenter(AdHistoryFragment instance, HistoryPresenter mHistoryPresenter) {
    instance.mHistoryPresenter = mHistoryPresenter;
  }
}
