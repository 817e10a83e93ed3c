/*
 * Holds the bottom bar's contact block, which defaults to an empty ContactEntity rather than null.
 */
package tj.somon.somontj.ui.advertdetailredesign.model

data class BottomBarEntity(
    val contact: ContactEntity? = ContactEntity(),
)
