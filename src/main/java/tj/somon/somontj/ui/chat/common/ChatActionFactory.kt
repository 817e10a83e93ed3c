/*
 * Writes chat moderation state to Firebase Realtime Database for the user with the given id: a
 * banned-user list and per-chat hidden flags. Every write uses updateChildren, so only the named
 * children change and sibling entries under the same node are kept. The first two methods report
 * the result through a callback that receives null on success. makeVisibleIfHidden only logs the
 * result.
 */
package tj.somon.somontj.ui.chat.common

import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import javax.inject.Inject
import tj.somon.somontj.model.chat.ChatRoom
import timber.log.Timber

class ChatActionFactory @Inject constructor() {
    /**
     * Writes bannedUsers/{userId}/{bannedUserId} = {name, timestamp}. ServerValue.TIMESTAMP is
     * replaced by the server's time on write, and banning the same id again overwrites that entry.
     */
    fun banUserInFirebase(
        userId: Int,
        bannedUserId: Int,
        bannedUserName: String?,
        completeAction: (DatabaseError?) -> Unit
    ) {
        val bannedUser = FirebaseDatabase
            .getInstance()
            .reference
            .child("bannedUsers")
            .child(userId.toString()) // Здесь хранятся заблокированные пользователи текущего.
            .apply {
                this.updateChildren(
                    mapOf(
                        bannedUserId.toString() to mapOf(
                            "name" to bannedUserName,
                            "timestamp" to ServerValue.TIMESTAMP
                        )
                    ),
                    { error, _ -> completeAction(error) }
                )
            }
    }

    /**
     * Sets hidden on chats/{userId}/{chatId}. The default is true, so a call that leaves out
     * isHidden hides the chat.
     */
    fun changeRoomVisibility(userId: Int, chatId: String, isHidden: Boolean = true, completeAction: (DatabaseError?) -> Unit) {
        FirebaseDatabase.getInstance()
            .reference
            .child("chats")
            .child(userId.toString()) // Здесь хранятся чаты текущего пользователя.
            .child(chatId)
            .apply {
                updateChildren(mapOf("hidden" to isHidden)) { error, _ ->
                    completeAction(error)
                }
            }
    }

    /**
     * Writes hidden = false without reading the current value first. A null room or a room with a
     * null id only produces a log line and no write.
     */
    fun makeVisibleIfHidden(userId: Int, hiddenChatRoom: ChatRoom?) {
        val chatId = hiddenChatRoom?.id
        if (chatId != null) {
            FirebaseDatabase.getInstance()
                .reference
                .child("chats")
                .child(userId.toString()) // Здесь хранятся чаты текущего пользователя.
                .child(chatId)
                .apply {
                    updateChildren(hashMapOf<String, Any>("hidden" to false)) { error, _ ->
                        if (error != null) {
                            Timber.e(error.toException(), "Failed to hide chat: %s", error.details)
                        } else {
                            Timber.i("Chat %s shown", chatId)
                        }
                    }
                }
        } else {
            Timber.i("makeVisibleIfHidden: No chatId found")
        }

    }
}
