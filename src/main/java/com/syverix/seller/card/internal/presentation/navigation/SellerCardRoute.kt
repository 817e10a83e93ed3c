/*
 * Lists the seller card's navigation destinations as one serializable sealed type: a main screen
 * plus four sheets, each sheet carrying its params inside the route value.
 */
package com.syverix.seller.card.internal.presentation.navigation

import com.syverix.storybook.modal.singleselect.sorting.SortingParams
import kotlinx.serialization.Serializable

@Serializable
internal sealed interface SellerCardRoute {
    @Serializable
    data object Main : SellerCardRoute

    /**
     * Each params type must itself be serializable, or the serialization plugin cannot generate a
     * serializer for these routes.
     */
    @Serializable
    data class SortingSheet(val params: SortingParams) : SellerCardRoute

    @Serializable
    data class SingleChoiceSheet(val params: SingleChoiceParams) : SellerCardRoute

    @Serializable
    data class MultiChoiceSheet(val params: MultiChoiceParams) : SellerCardRoute

    @Serializable
    data class RangeSheet(val params: RangeParams) : SellerCardRoute
}
