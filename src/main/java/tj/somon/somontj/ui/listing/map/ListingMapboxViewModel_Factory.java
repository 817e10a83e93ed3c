/*
 * Builds ListingMapboxViewModel instances by combining a FragmentManager passed by the caller with
 * a ResourcesProvider and an EventTracker taken from the providers. It is not a Provider, since
 * get needs the FragmentManager as an argument.
 */
package tj.somon.somontj.ui.listing.map;

import androidx.fragment.app.FragmentManager;

import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.statistic.EventTracker;

public final class ListingMapboxViewModel_Factory {
  private Provider<ResourcesProvider> resourcesProvider;

  private Provider<EventTracker> eventTrackerProvider;

  public ListingMapboxViewModel_Factory(
      Provider<ResourcesProvider> resourcesProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  /**
   * Takes both injected values from their providers on every call and passes the FragmentManager
   * first, as the constructor expects.
   */
  public ListingMapboxViewModel get(FragmentManager fragmentManager) {
    return newInstance(fragmentManager, resourcesProvider.get(), eventTrackerProvider.get());
  }

  public static ListingMapboxViewModel newInstance(FragmentManager fragmentManager,
      ResourcesProvider resources, EventTracker eventTracker) {
    return new ListingMapboxViewModel(fragmentManager, resources, eventTracker);
  }
}
