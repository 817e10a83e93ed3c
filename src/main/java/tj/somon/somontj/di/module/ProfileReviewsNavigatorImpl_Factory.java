/*
 * Creates a profile reviews navigator from a FragmentActivity and an AdvertDetailsLauncher. It
 * calls the navigator's constructor directly rather than a module method, so no null check is
 * applied to the result.
 */
package tj.somon.somontj.di.module;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Provider;

public final class ProfileReviewsNavigatorImpl_Factory implements Provider {
  private Provider<FragmentActivity> activityProvider;

  private Provider<AdvertDetailsLauncher> advertDetailsLauncherProvider;

  public ProfileReviewsNavigatorImpl_Factory(
      Provider<FragmentActivity> activityProvider,
      Provider<AdvertDetailsLauncher> advertDetailsLauncherProvider) {
    this.activityProvider = activityProvider;
    this.advertDetailsLauncherProvider = advertDetailsLauncherProvider;
  }

  @Override
  public ProfileReviewsNavigatorImpl get() {
    // Every call constructs a new navigator with a freshly resolved activity and launcher; this
    // class keeps no instance.
    return newInstance(activityProvider.get(), advertDetailsLauncherProvider.get());
  }

  public static ProfileReviewsNavigatorImpl newInstance(FragmentActivity activity,
      AdvertDetailsLauncher advertDetailsLauncher) {
    return new ProfileReviewsNavigatorImpl(activity, advertDetailsLauncher);
  }
}
