/*
 * Action taken on a deal dialog; the advert id stays private, exposing only the action.
 */
package com.syverix.advert.review.domain.model

data class DealDialogResponse(
    private val advertId: Int,
    val action: DealDialogAction
)
