/*
 * Implements SelectCategoryPresenter.Factory by forwarding the router, category id and three flags
 * unchanged, in the same order, to the delegate factory's get. That method adds the injected
 * dependencies before building the presenter.
 */
package tj.somon.somontj.presentation.categoies.select;

import tj.somon.somontj.model.system.FlowRouter;

public final class SelectCategoryPresenter_Factory_Impl implements SelectCategoryPresenter.Factory {
  private SelectCategoryPresenter_Factory delegateFactory;

  public SelectCategoryPresenter_Factory_Impl(SelectCategoryPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SelectCategoryPresenter create(FlowRouter router, int categoryId, boolean showAllCategory,
      boolean showEmptyCategory, boolean isCheckPermissions) {
    return delegateFactory.get(router, categoryId, showAllCategory, showEmptyCategory, isCheckPermissions);
  }
}
