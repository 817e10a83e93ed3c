/*
 * Adapts AllCategoriesViewModel_Factory to the AllCategoriesViewModel.Factory interface by
 * forwarding each create call, with its Args, to the delegate's get.
 */
package tj.somon.somontj.newproject.presentation.allcategories;

public final class AllCategoriesViewModel_Factory_Impl implements AllCategoriesViewModel.Factory {
  private AllCategoriesViewModel_Factory delegateFactory;

  public AllCategoriesViewModel_Factory_Impl(AllCategoriesViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AllCategoriesViewModel create(Args data) {
    return delegateFactory.get(data);
  }
}
