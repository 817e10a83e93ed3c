/*
 * Builds ListingPresenter instances from two kinds of input. Ten dependencies come from providers
 * held since construction, and nine values, such as the router, filter, listing id, view type and
 * favorites, are supplied per call. get reads every provider and passes all nineteen values to
 * newInstance, which calls the ListingPresenter constructor with them in one fixed order.
 * ListingPresenter_Factory_Impl exposes this through the ListingPresenter.Factory interface.
 */
package tj.somon.somontj.ui.listing;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Provider;

import java.util.ArrayList;

import tj.somon.somontj.domain.favorites.searches.SavedSearchInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.model.ViewType;
import tj.somon.somontj.model.interactor.ads.AdsInteractor;
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.system.FlowRouter;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.filter.AdFilter;

public final class ListingPresenter_Factory {
  /**
   * One provider for each injected presenter dependency. None is read until get runs.
   */
  private Provider<SavedSearchInteractor> savedSearchInteractorProvider;

  private Provider<CategoryInteractor> categoryInteractorProvider;

  private Provider<AdsInteractor> adsInteractorProvider;

  private Provider<LiteAdInteractor> liteAdInteractorProvider;

  private Provider<CityInteractor> cityInteractorProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<PrefManager> prefManagerProvider;

  private Provider<EventTracker> eventTrackerProvider;

  private Provider<SettingsInteractor> settingsInteractorProvider;

  private Provider<Context> aContextProvider;

  /**
   * Only stores the providers, so no dependency is obtained at construction.
   */
  public ListingPresenter_Factory(
      Provider<SavedSearchInteractor> savedSearchInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<AdsInteractor> adsInteractorProvider,
      Provider<LiteAdInteractor> liteAdInteractorProvider,
      Provider<CityInteractor> cityInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<Context> aContextProvider) {
    this.savedSearchInteractorProvider = savedSearchInteractorProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.adsInteractorProvider = adsInteractorProvider;
    this.liteAdInteractorProvider = liteAdInteractorProvider;
    this.cityInteractorProvider = cityInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.aContextProvider = aContextProvider;
  }

  /**
   * Calls get on each provider for every presenter built, so whether presenters share a dependency
   * instance depends on how that provider is bound. The provided values go first, in field order,
   * followed by the caller's nine arguments unchanged.
   */
  public ListingPresenter get(FlowRouter router, AdFilter currentFilter, String subTitle,
      boolean isSavedSearch, int savedSearchId, String listingId, ViewType viewType,
      ArrayList<Integer> favorites, Resources resources) {
    return newInstance(savedSearchInteractorProvider.get(), categoryInteractorProvider.get(), adsInteractorProvider.get(), liteAdInteractorProvider.get(), cityInteractorProvider.get(), schedulersProvider.get(), prefManagerProvider.get(), eventTrackerProvider.get(), settingsInteractorProvider.get(), aContextProvider.get(), router, currentFilter, subTitle, isSavedSearch, savedSearchId, listingId, viewType, favorites, resources);
  }

  /**
   * Static, so a presenter can be built from plain values without any provider. The parameter
   * order must match the ListingPresenter constructor, since values of equal type, such as
   * subTitle and listingId, would be swapped without a compile error.
   */
  public static ListingPresenter newInstance(SavedSearchInteractor savedSearchInteractor,
      CategoryInteractor categoryInteractor, AdsInteractor adsInteractor,
      LiteAdInteractor liteAdInteractor, CityInteractor cityInteractor,
      SchedulersProvider schedulersProvider, PrefManager prefManager, EventTracker eventTracker,
      SettingsInteractor settingsInteractor, Context aContext, FlowRouter router,
      AdFilter currentFilter, String subTitle, boolean isSavedSearch, int savedSearchId,
      String listingId, ViewType viewType, ArrayList<Integer> favorites, Resources resources) {
    return new ListingPresenter(savedSearchInteractor, categoryInteractor, adsInteractor, liteAdInteractor, cityInteractor, schedulersProvider, prefManager, eventTracker, settingsInteractor, aContext, router, currentFilter, subTitle, isSavedSearch, savedSearchId, listingId, viewType, favorites, resources);
  }
}
