/*
 * Bundles author and advert fields, and only the image may be null.
 */
package tj.somon.somontj.ui.advertdetailredesign.model

data class ChatAdvertData(
    val authorId: Int,
    val advertId: Int,
    val advertTitle: String,
    val category: Int,
    val authorName: String,
    val image: String?,
)
