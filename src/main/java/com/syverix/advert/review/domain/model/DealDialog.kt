/*
 * Pairs an advert's details with the dialog content shown for it.
 */
package com.syverix.advert.review.domain.model

data class DealDialog(
    val advert: AdvertInfo,
    val dialog: DialogContent
)
