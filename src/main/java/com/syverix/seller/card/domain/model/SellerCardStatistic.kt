/*
 * Sealed set of three statistic kinds, so a when over them can be exhaustive without an else
 * branch.
 */
package com.syverix.seller.card.domain.model

sealed interface SellerCardStatistic {
    data class SellerCardStatisticReview(val value: Int) : SellerCardStatistic

    data class SellerCardStatisticRating(val rating: Float) : SellerCardStatistic

    data class SellerCardStatisticMembership(val value: Int) : SellerCardStatistic
}
