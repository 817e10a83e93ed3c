/*
 * Holds the advert count texts and the home items, and isEmpty looks only at the items.
 */
package tj.somon.somontj.ui.home

data class HomeInfo(
    val advertsCount: String = "",
    val advertsCountLabel: String = "",
    val items: List<HomeItem> = emptyList()
) {
    fun isEmpty(): Boolean = items.isEmpty()
}
