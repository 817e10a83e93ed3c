/*
 * Declares the entry point that Hilt's component implements to fill a RoomFragment's injected
 * fields.
 */
package tj.somon.somontj.ui.chat.rooms;

public interface RoomFragment_GeneratedInjector {
  void injectRoomFragment(RoomFragment roomFragment);
}
