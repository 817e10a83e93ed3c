/*
 * Static helpers that assign each dependency straight into a field of an already built
 * SelectCategoryPresenter, one method per dependency. The presenter's fields stay unset until the
 * matching method runs, and calling one again replaces the earlier value.
 */
package tj.somon.somontj.presentation.categoies.select;

import tj.somon.somontj.model.interactor.category.CategoryInteractor;
import tj.somon.somontj.model.system.ResourceManager;
import tj.somon.somontj.model.system.SchedulersProvider;
import tj.somon.somontj.model.system.message.SystemMessageNotifier;

public final class SelectCategoryPresenter_MembersInjector {
  /**
   * Writes the field with no check, so a null argument leaves the field null.
   */
  public static void injectCategoryInteractor(
      SelectCategoryPresenter instance, CategoryInteractor categoryInteractor) {
    instance.categoryInteractor = categoryInteractor;
  }

  public static void injectSchedulers(
      SelectCategoryPresenter instance, SchedulersProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectResourceManager(
      SelectCategoryPresenter instance, ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectSystemMessageNotifier(
      SelectCategoryPresenter instance,
      SystemMessageNotifier systemMessageNotifier) {
    instance.systemMessageNotifier = systemMessageNotifier;
  }
}
