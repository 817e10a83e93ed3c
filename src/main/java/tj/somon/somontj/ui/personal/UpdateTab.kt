package tj.somon.somontj.ui.personal

/**
 * A host of the adverts list that reloads its tabs (and their counters) when the list changed.
 */
interface UpdateTab {
    fun needUpdateTab()
}
