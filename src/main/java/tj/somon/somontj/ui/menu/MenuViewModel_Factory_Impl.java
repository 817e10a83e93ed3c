/*
 * Adapts MenuViewModel_Factory to MenuViewModel.Factory: create() forwards to the delegate's
 * get(), so each call builds a new MenuViewModel.
 */
package tj.somon.somontj.ui.menu;

public final class MenuViewModel_Factory_Impl implements MenuViewModel.Factory {
  private MenuViewModel_Factory delegateFactory;

  public MenuViewModel_Factory_Impl(MenuViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MenuViewModel create() {
    return delegateFactory.get();
  }
}
