/*
 * Creates SearchPresenter instances that mix injected services with values known only when the
 * presenter is made. Six providers are stored at construction. get takes a flow router, a
 * saved-search model and a flag, resolves the providers, and hands all nine values to newInstance
 * in the order the presenter constructor expects. SearchPresenter_Factory_Impl wraps this class
 * behind the SearchPresenter.Factory interface, so callers use create and never touch the
 * providers.
 */
package tj.somon.somontj.presentation.favorites.search;

import android.content.Context;

import com.syverix.repository.locationfilter.LocationFilterRepository;

import dagger.internal.Provider;

import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor;
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel;
import tj.somon.somontj.model.system.FlowRouter;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.listing.author.AuthorNavigator;

/**
 * Not a Provider: router, savedSearchModel and showSavedSearch come from the caller on each call,
 * and the other six dependencies come from providers.
 */
public final class SearchPresenter_Factory {
  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<Context> contextProvider;

  private Provider<SavedSearchInteractor> savedSearchInteractorProvider;

  private Provider<EventTracker> eventTrackerProvider;

  private Provider<AuthorNavigator> authorNavigatorProvider;

  private Provider<LocationFilterRepository> locationFilterRepositoryProvider;

  public SearchPresenter_Factory(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<Context> contextProvider,
      Provider<SavedSearchInteractor> savedSearchInteractorProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<AuthorNavigator> authorNavigatorProvider,
      Provider<LocationFilterRepository> locationFilterRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.contextProvider = contextProvider;
    this.savedSearchInteractorProvider = savedSearchInteractorProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.authorNavigatorProvider = authorNavigatorProvider;
    this.locationFilterRepositoryProvider = locationFilterRepositoryProvider;
  }

  /**
   * get itself checks none of its three arguments, so a null router or model goes on to the
   * presenter constructor as given.
   */
  public SearchPresenter get(FlowRouter router, SavedSearchModel savedSearchModel,
      boolean showSavedSearch) {
    // The six injected values come first and the three caller values last. Any reordering here
    // must be mirrored in newInstance and in the SearchPresenter constructor, because all three
    // lists line up position by position.
    return newInstance(schedulersProvider.get(), contextProvider.get(), savedSearchInteractorProvider.get(), eventTrackerProvider.get(), authorNavigatorProvider.get(), locationFilterRepositoryProvider.get(), router, savedSearchModel, showSavedSearch);
  }

  /**
   * Static, so a presenter can be built from values that are already resolved, without any factory
   * instance.
   */
  public static SearchPresenter newInstance(SchedulersProvider schedulers, Context context,
      SavedSearchInteractor savedSearchInteractor, EventTracker eventTracker,
      AuthorNavigator authorNavigator, LocationFilterRepository locationFilterRepository,
      FlowRouter router, SavedSearchModel savedSearchModel, boolean showSavedSearch) {
    return new SearchPresenter(schedulers, context, savedSearchInteractor, eventTracker, authorNavigator, locationFilterRepository, router, savedSearchModel, showSavedSearch);
  }
}
