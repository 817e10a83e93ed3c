/*
 * Holds a contact label and channels, which default to an empty list but also accept null.
 */
package tj.somon.somontj.ui.advertdetailredesign.model

data class ContactEntity(
    val contactLabel: String? = null,
    val channels: List<ContactChannelEntity>? = listOf(),
)
