/*
 * Holds the favorites and view counts as integers and the published value as a string.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class StatsState(
    val favoritesCount: Int,
    val views: Int,
    val published: String,
)
