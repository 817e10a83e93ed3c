/*
 * Holds a preview's text lines and image URL; each field defaults to an empty string, so callers
 * may leave any out.
 */
package tj.somon.somontj.presentation.pay.redesign

data class PreviewLines(
    val title: String = "",
    val priceText: String = "",
    val descriptionSnippet: String = "",
    val authorName: String = "",
    val metaTail: String = "",
    val breadcrumbLine: String = "",
    val imageUrl: String = "",
)
