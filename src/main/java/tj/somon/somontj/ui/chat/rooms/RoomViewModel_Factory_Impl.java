/*
 * Adapts RoomViewModel_Factory to the RoomViewModel.Factory interface: create() forwards to the
 * delegate's get(), so each call returns a new view model.
 */
package tj.somon.somontj.ui.chat.rooms;

public final class RoomViewModel_Factory_Impl implements RoomViewModel.Factory {
  private RoomViewModel_Factory delegateFactory;

  public RoomViewModel_Factory_Impl(RoomViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RoomViewModel create() {
    return delegateFactory.get();
  }
}
