/*
 * Serves MyPackagesViewModel.Factory by forwarding create() to the wrapped
 * MyPackagesViewModel_Factory's get(), so every create() yields a separate view model instance.
 */
package tj.somon.somontj.ui.mypackages;

public final class MyPackagesViewModel_Factory_Impl implements MyPackagesViewModel.Factory {
  private MyPackagesViewModel_Factory delegateFactory;

  public MyPackagesViewModel_Factory_Impl(MyPackagesViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MyPackagesViewModel create() {
    return delegateFactory.get();
  }
}
