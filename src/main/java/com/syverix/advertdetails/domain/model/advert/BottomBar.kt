package com.syverix.advertdetails.domain.model.advert

import com.syverix.advertdetails.domain.model.common.Contact

/**
 * The page's bottom bar; it shows the seller's contact channels when there are any.
 */
data class BottomBar(
    val contact: Contact?
)
