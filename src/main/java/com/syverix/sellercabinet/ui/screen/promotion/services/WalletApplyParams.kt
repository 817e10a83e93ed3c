/*
 * Holds a service type and an optional recommendation id, with equality, hashing and text built
 * from both, so equal pairs match as map keys.
 */
package com.syverix.sellercabinet.ui.screen.promotion.services

class WalletApplyParams(
    val serviceType: String,
    val recommendationId: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletApplyParams) return false
        if (serviceType != other.serviceType) return false
        if (recommendationId != other.recommendationId) return false
        return true
    }

    /**
     * A null recommendationId adds 0, so ("a", null) hashes to "a".hashCode() * 31.
     */
    override fun hashCode(): Int = serviceType.hashCode() * 31 + (recommendationId?.hashCode() ?: 0)

    override fun toString(): String =
        "WalletApplyParams(serviceType=$serviceType, recommendationId=$recommendationId)"
}
