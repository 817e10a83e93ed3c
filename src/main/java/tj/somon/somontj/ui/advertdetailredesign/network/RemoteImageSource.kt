/*
 * Holds the preview and original strings of one image source, both optional.
 */
package tj.somon.somontj.ui.advertdetailredesign.network

data class RemoteImageSource(
    val preview: String? = null,
    val original: String? = null
)
