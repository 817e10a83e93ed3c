/*
 * Creates the chat messages view model from the RoomInfo and the optional initial message in
 * ChatMessagesActivity's intent. It turns them into a ChatInfo and passes creation on to the
 * activity's own factory.
 */
package tj.somon.somontj.ui.chat.user

import android.os.Build
import android.os.Parcelable

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import tj.somon.somontj.ui.chat.common.ChatInfo
import tj.somon.somontj.ui.chat.rooms.RoomInfo

class ChatMessagesViewModelFactory(
    private val activity: ChatMessagesActivity
) : ViewModelProvider.Factory {

    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        // Throws IllegalArgumentException when the intent has no RoomInfo under its class-name key
        // or, below API 33, holds an object of another type there.
        val roomInfo = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.intent.getParcelableExtra(RoomInfo::class.java.name, RoomInfo::class.java)
            } else {
                activity.intent.getParcelableExtra<Parcelable>(RoomInfo::class.java.name) as? RoomInfo
            }
        )
        val initialMessage = activity.intent.getStringExtra("INITIAL_MESSAGE")
        val profileId = activity.prefManager.getProfileId()
        val chatInfo = ChatInfo(
            advertId = roomInfo.advertId,
            sellerId = roomInfo.sellerId ?: profileId,
            customerId = roomInfo.customerId ?: profileId,
            category = roomInfo.category,
            initialMessage = initialMessage
        )
        // Unchecked cast: the result is returned as whatever VM type the caller asked for, and
        // modelClass is never checked.
        return activity.factory.create(chatInfo) as VM
    }
}
