/*
 * Builds SelectCategoryPresenter instances from six injected dependencies plus five values known
 * only at call time: a FlowRouter, the category id and three flags. get reads each provider, then
 * passes the injected values followed by the call-time values to newInstance, which calls the
 * presenter constructor. SelectCategoryPresenter_Factory_Impl exposes get through the
 * SelectCategoryPresenter.Factory interface.
 */
package tj.somon.somontj.presentation.categoies.select;

import com.aldenex.ResourcesProvider;

import dagger.internal.Provider;

import tj.somon.somontj.domain.profile.ProfileInteractor;
import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.repository.PermissionsRepository;
import tj.somon.somontj.model.system.FlowRouter;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.model.system.message.SystemMessageNotifier;

public final class SelectCategoryPresenter_Factory {
  /**
   * There is one provider per injected dependency. None is resolved until get runs, so
   * constructing this factory builds none of them.
   */
  private Provider<CategoryInteractor> categoryInteractorProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<ResourcesProvider> resourcesProvider;

  private Provider<SystemMessageNotifier> systemMessageNotifierProvider;

  private Provider<PermissionsRepository> permissionsRepositoryProvider;

  private Provider<ProfileInteractor> profileInteractorProvider;

  public SelectCategoryPresenter_Factory(
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<SystemMessageNotifier> systemMessageNotifierProvider,
      Provider<PermissionsRepository> permissionsRepositoryProvider,
      Provider<ProfileInteractor> profileInteractorProvider) {
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.resourcesProvider = resourcesProvider;
    this.systemMessageNotifierProvider = systemMessageNotifierProvider;
    this.permissionsRepositoryProvider = permissionsRepositoryProvider;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  /**
   * The call-time arguments are not stored. Each call takes its own router, category id and flags,
   * so one factory can serve presenters for different categories.
   */
  public SelectCategoryPresenter get(FlowRouter router, int categoryId, boolean showAllCategory,
      boolean showEmptyCategory, boolean isCheckPermissions) {
    return newInstance(categoryInteractorProvider.get(), schedulersProvider.get(), resourcesProvider.get(), systemMessageNotifierProvider.get(), permissionsRepositoryProvider.get(), profileInteractorProvider.get(), router, categoryId, showAllCategory, showEmptyCategory, isCheckPermissions);
  }

  public static SelectCategoryPresenter newInstance(CategoryInteractor categoryInteractor,
      SchedulersProvider schedulers, ResourcesProvider resources,
      SystemMessageNotifier systemMessageNotifier, PermissionsRepository permissionsRepository,
      ProfileInteractor profileInteractor, FlowRouter router, int categoryId, boolean showAllCategory,
      boolean showEmptyCategory, boolean isCheckPermissions) {
    // Arguments are positional, and the three trailing booleans share a type. Swapping
    // showAllCategory, showEmptyCategory or isCheckPermissions here would still compile but would
    // change the presenter's behaviour.
    return new SelectCategoryPresenter(categoryInteractor, schedulers, resources, systemMessageNotifier, permissionsRepository, profileInteractor, router, categoryId, showAllCategory, showEmptyCategory, isCheckPermissions);
  }
}
