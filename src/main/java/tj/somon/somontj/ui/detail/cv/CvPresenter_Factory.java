/*
 * Builds a CvPresenter from two dependencies taken from providers, a profile interactor and an
 * event tracker, plus a lifecycle owner, view and model that the caller passes at creation time.
 */
package tj.somon.somontj.ui.detail.cv;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Provider;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.statistic.EventTracker;

public final class CvPresenter_Factory {
  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public CvPresenter_Factory(Provider<ProfileInteractor> profileInteractorProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * Each call reads both providers again and constructs a new presenter, so presenters are never
   * reused here.
   */
  public CvPresenter get(LifecycleOwner lifecycleOwner, CvMVP.View view, CvMVP.Model model) {
    return newInstance(profileInteractorProvider.get(), eventTrackerProvider.get(), lifecycleOwner, view, model);
  }

  public static CvPresenter newInstance(ProfileInteractor profileInteractor,
      EventTracker eventTracker, LifecycleOwner lifecycleOwner, CvMVP.View view,
      CvMVP.Model model) {
    return new CvPresenter(profileInteractor, eventTracker, lifecycleOwner, view, model);
  }
}
