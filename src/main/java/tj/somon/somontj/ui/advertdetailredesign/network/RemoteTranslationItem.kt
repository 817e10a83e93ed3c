package tj.somon.somontj.ui.advertdetailredesign.network

/**
 * A single translation string entry.
 */
data class RemoteTranslationItem(
    val key: String? = null,
    val value: String? = null,
)
