/*
 * Data class wrapping a single signature string, which is kept private.
 */
package tj.somon.somontj.model.advert

data class CloudinarySignature(
    private val signature: String
)
