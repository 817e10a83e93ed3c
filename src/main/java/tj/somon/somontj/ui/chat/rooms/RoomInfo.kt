package tj.somon.somontj.ui.chat.rooms

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the chat screen needs to open one room. The messages of a room live at
 * messages/{advertId}/{customerId}/{sellerId}; a missing customer or seller id is the current
 * user's. chatId is null while the room is not created yet.
 */
@Parcelize
data class RoomInfo(
    val advertId: Int,
    val title: String? = null,
    val category: Int = 0,
    val chatId: String? = null,
    val customerId: Int? = null,
    val customerName: String? = null,
    val sellerId: Int? = null,
    val sellerName: String? = null,
    val image: String? = null,
) : Parcelable
