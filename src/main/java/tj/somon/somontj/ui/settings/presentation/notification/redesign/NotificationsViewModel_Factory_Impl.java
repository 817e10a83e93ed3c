/*
 * Adapts NotificationsViewModel_Factory to the NotificationsViewModel.Factory interface: the
 * no-argument create() only forwards to the wrapped factory's get().
 */
package tj.somon.somontj.ui.settings.presentation.notification.redesign;

public final class NotificationsViewModel_Factory_Impl implements NotificationsViewModel.Factory {
  private final NotificationsViewModel_Factory delegateFactory;

  NotificationsViewModel_Factory_Impl(NotificationsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NotificationsViewModel create() {
    return delegateFactory.get();
  }
}
