package com.syverix.seller.card.internal.presentation.icon

/**
 * Local icon pack for the SellerCard feature.
 * Contains custom icons that are only used by this module.
 */
internal object SellerCardIconPack
