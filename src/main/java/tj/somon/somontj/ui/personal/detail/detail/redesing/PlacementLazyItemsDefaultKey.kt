package tj.somon.somontj.ui.personal.detail.detail.redesing

// Default content type for placement items: none.
internal object PlacementLazyItemsDefaultKey : (Any?) -> Any? {
    /**
     * Ignores the item and returns null, so every item gets the same value.
     */
    override fun invoke(item: Any?): Nothing? = null
}
