/*
 * Holds the page size and the changeable paging values passed along with ad page loads.
 */
package tj.somon.somontj.model.interactor.ads

class PageInfo(
    val pageSize: Int
) {

    private var shouldLoad: Boolean = true
    val page: Int? = 1
    var nextPage: String = ""
    var loadedItemsCount: Int? = null

    companion object
}
