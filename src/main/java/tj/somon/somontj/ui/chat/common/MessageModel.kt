/*
 * Describes one chat message that can be passed as a Parcelable and handed to the translate
 * callback. A sender id of 0 marks a system message, matching how the factory routes admin
 * messages.
 */
package tj.somon.somontj.ui.chat.common

import android.annotation.SuppressLint
import android.os.Parcelable
import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize
import tj.somon.somontj.retrofit.response.ChatImage

@SuppressLint("ParcelCreator")
@Parcelize
data class MessageModel(
    val id: String,
    val text: String,
    val timestamp: Long,
    val senderId: Int,
    val read: Boolean,
    val image: ChatImage? = null,
) : DomainModel,
    Parcelable {

    val isSystemMessage get() = senderId == 0

    companion object {
        /**
         * A placeholder message with sender id -1. Its timestamp is fixed once, when the companion
         * is initialised.
         */
        val EMPTY = MessageModel(
            id = "",
            text = "",
            timestamp = System.currentTimeMillis(),
            senderId = -1,
            read = false,
            image = null
        )
    }
}
