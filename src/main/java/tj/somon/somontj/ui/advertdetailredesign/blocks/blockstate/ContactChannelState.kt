/*
 * Pairs a contact channel type with the title shown for it.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class ContactChannelState(
        val type: ContactChannelType,
        val title: String
)
