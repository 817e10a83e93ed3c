package tj.somon.somontj.ui.personal.detail.detail.redesing

// Default content type for waiting transaction items: none.
internal object WaitingTransactionsLazyItemsDefaultKey : (Any?) -> Any? {
    /**
     * Ignores the item and returns null, so every item gets the same value.
     */
    override fun invoke(item: Any?): Nothing? = null
}
