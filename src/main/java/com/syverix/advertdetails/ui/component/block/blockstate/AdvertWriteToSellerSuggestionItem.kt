/*
 * One suggestion entry: an id string and the text shown for it.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

data class AdvertWriteToSellerSuggestionItem(
    val id: String,
    val text: String,
)
