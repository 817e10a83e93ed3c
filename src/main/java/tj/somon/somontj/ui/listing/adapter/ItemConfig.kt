package tj.somon.somontj.ui.listing.adapter

/**
 * Holds one boolean flag; the data class gives value equality and copy.
 */
data class ItemConfig(val isEmongoliaEnabled: Boolean)
