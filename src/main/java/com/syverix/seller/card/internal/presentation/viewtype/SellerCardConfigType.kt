package com.syverix.seller.card.internal.presentation.viewtype

/**
 * getType compares strings exactly, so case or whitespace differences resolve to OLD_DESIGN.
 */
enum class SellerCardConfigType(val type: String) {
    OLD_DESIGN(type = "old_design"),
    NEW_DESIGN(type = "new_design");

    companion object {
        // Unknown or missing values fall back to the old design
        @JvmStatic
        fun getType(type: String?) = entries.find { entry ->
            type == entry.type
        } ?: OLD_DESIGN
    }
}
