/*
 * Immutable data class of four non-null strings, giving value-based equals, hashCode and copy.
 */
package tj.somon.somontj.domain.entity

data class AdvertSuccessPlacementInfo(
    val premiumTop: String,
    val top: String,
    val paidPosting: String,
    val regularAd: String
)
