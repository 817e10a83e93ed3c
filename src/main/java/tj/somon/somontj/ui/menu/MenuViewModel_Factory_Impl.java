package tj.somon.somontj.ui.menu;

public final class MenuViewModel_Factory_Impl implements MenuViewModel.Factory {
  private MenuViewModel_Factory delegateFactory;

  @Override
  public MenuViewModel create() {
    // Each create() call yields a new MenuViewModel.
    return delegateFactory.get();
  }
}
