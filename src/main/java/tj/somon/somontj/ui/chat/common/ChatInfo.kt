/*
 * Holds the advert, seller, customer, category and optional first message for a chat.
 */
package tj.somon.somontj.ui.chat.common

data class ChatInfo(
    val advertId: Int,
    val sellerId: Int,
    val customerId: Int,
    val category: Int,
    val initialMessage: String?
)
