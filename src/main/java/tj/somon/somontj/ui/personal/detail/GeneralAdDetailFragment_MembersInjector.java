package tj.somon.somontj.ui.personal.detail;

import tj.somon.somontj.di.LocalCiceroneHolder;
import tj.somon.somontj.presentation.createadvert.base.CommonAdDetailPresenter;
import tj.somon.somontj.statistic.EventTracker;

/**
 * Static setters, one per injected field of GeneralAdDetailFragment. Each writes the field directly, so those
 * fields must stay non-private.
 */
public final class GeneralAdDetailFragment_MembersInjector {
  public static void injectMPresenter(GeneralAdDetailFragment instance, CommonAdDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectEventTracker(GeneralAdDetailFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectCiceroneHolder(GeneralAdDetailFragment instance, LocalCiceroneHolder ciceroneHolder) {
    instance.ciceroneHolder = ciceroneHolder;
  }
}
