/*
 * Fills the dependencies of an AdActivity, one static method per field: interactors, repositories,
 * preference and scheduler helpers, an event tracker, an ad queue, system, language and
 * server-time providers, and two view-model factories. Each method only assigns its argument to a
 * package-visible field of the given instance. There is no null check, no return value and no
 * shared state between the methods, so the calls are independent and may run in any order. A field
 * keeps its default value until its method runs.
 */
package tj.somon.somontj.ui.detail;

import androidx.lifecycle.ViewModelProvider;

import com.syverix.core.network.providers.LanguageProvider;
import com.syverix.core.network.providers.ServerTimeProvider;
import com.syverix.core.providers.SystemProvider;

import dagger.Lazy;

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor;
import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor;
import tj.somon.somontj.helper.YandexAdQueue;
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.interactor.city.CityInteractor;
import tj.somon.somontj.model.repository.ClaimRepository;
import tj.somon.somontj.model.repository.CommonRepository;
import tj.somon.somontj.model.repository.categories.CategoryRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.statistic.EventTracker;
import tj.somon.somontj.ui.detail.viewmodel.AuthorViewModel;
import tj.somon.somontj.ui.listing.author.AuthorNavigator;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AdActivity_MembersInjector {
  // The view-model factory is wrapped in dagger.Lazy, so storing it here does not create the
  // factory. The factory is obtained only when the activity calls get() on it, and later get()
  // calls return that same instance.
  public static void injectFactory(AdActivity instance,
      Lazy<ViewModelProvider.Factory> factory) {
    instance.factory = factory;
  }

  // Setters for m-prefixed fields work the same way as the others; the method name simply mirrors
  // the field name.
  public static void injectMAdvertInteractor(AdActivity instance,
      AdvertInteractor mAdvertInteractor) {
    instance.mAdvertInteractor = mAdvertInteractor;
  }

  public static void injectCategoryRepository(AdActivity instance,
      CategoryRepository categoryRepository) {
    instance.categoryRepository = categoryRepository;
  }

  public static void injectAuthorNavigator(AdActivity instance,
      AuthorNavigator authorNavigator) {
    instance.authorNavigator = authorNavigator;
  }

  public static void injectProfileInteractor(AdActivity instance,
      ProfileInteractor profileInteractor) {
    instance.profileInteractor = profileInteractor;
  }

  public static void injectCategoryInteractor(AdActivity instance,
      CategoryInteractor categoryInteractor) {
    instance.categoryInteractor = categoryInteractor;
  }

  public static void injectSettingsInteractor(AdActivity instance,
      SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }

  public static void injectCityInteractor(AdActivity instance, CityInteractor cityInteractor) {
    instance.cityInteractor = cityInteractor;
  }

  public static void injectLiteAdInteractor(AdActivity instance,
      LiteAdInteractor liteAdInteractor) {
    instance.liteAdInteractor = liteAdInteractor;
  }

  public static void injectCommonRepository(AdActivity instance,
      CommonRepository commonRepository) {
    instance.commonRepository = commonRepository;
  }

  // As with every setter here, calling it again on the same instance replaces the earlier value.
  public static void injectPrefManager(AdActivity instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectSchedulers(AdActivity instance, SchedulersProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectEventTracker(AdActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectClaimRepository(AdActivity instance, ClaimRepository claimRepository) {
    instance.claimRepository = claimRepository;
  }

  public static void injectYandexAdQueue(AdActivity instance, YandexAdQueue yandexAdQueue) {
    instance.yandexAdQueue = yandexAdQueue;
  }

  public static void injectSystemProvider(AdActivity instance, SystemProvider systemProvider) {
    instance.systemProvider = systemProvider;
  }

  public static void injectLanguageProvider(AdActivity instance,
      LanguageProvider languageProvider) {
    instance.languageProvider = languageProvider;
  }

  public static void injectServerTimeProvider(AdActivity instance,
      ServerTimeProvider serverTimeProvider) {
    instance.serverTimeProvider = serverTimeProvider;
  }

  // Unlike the Lazy view-model factory above, the author view-model factory arrives as a ready
  // instance, so it exists before the activity first uses it.
  public static void injectAuthorFactory(AdActivity instance, AuthorViewModel.Factory authorFactory) {
    instance.authorFactory = authorFactory;
  }
}
