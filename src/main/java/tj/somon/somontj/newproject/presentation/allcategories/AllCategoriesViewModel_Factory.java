/*
 * Builds AllCategoriesViewModel instances from four injected dependencies and an Args value given
 * by the caller. The constructor keeps one Provider per dependency. get pulls a value from each
 * provider and hands them, with the Args, to newInstance, which calls the view-model constructor.
 * AllCategoriesViewModel_Factory_Impl wraps this class so callers pass only Args.
 */
package tj.somon.somontj.newproject.presentation.allcategories;

import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.model.repository.categories.CategoryRepository;
import tj.somon.somontj.model.system.PrefManager;
import tj.somon.somontj.statistic.EventTracker;

public final class AllCategoriesViewModel_Factory {
  /**
   * Providers are held rather than resolved values, so each get call asks them again instead of
   * reusing one resolved set.
   */
  private Provider<CategoryRepository> categoryRepositoryProvider;

  private Provider<ResourcesProvider> resourceManagerProvider;

  private Provider<PrefManager> prefManagerProvider;

  private Provider<EventTracker> eventTrackerProvider;

  public AllCategoriesViewModel_Factory(
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<ResourcesProvider> resourceManagerProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public AllCategoriesViewModel get(Args args) {
    // Argument order must match the AllCategoriesViewModel constructor: repository, resources,
    // preferences, tracker, then args.
    return newInstance(categoryRepositoryProvider.get(), resourceManagerProvider.get(), prefManagerProvider.get(), eventTrackerProvider.get(), args);
  }

  public static AllCategoriesViewModel newInstance(CategoryRepository categoryRepository,
      ResourcesProvider resourceManager, PrefManager prefManager, EventTracker eventTracker,
      Args args) {
    return new AllCategoriesViewModel(categoryRepository, resourceManager, prefManager, eventTracker, args);
  }
}
