/*
 * Describes one contact channel by an optional ContactChannelType and title.
 */
package tj.somon.somontj.ui.advertdetailredesign.model

import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelType

data class ContactChannelEntity(
    val type: ContactChannelType? = null,
    val title: String? = null,
)
