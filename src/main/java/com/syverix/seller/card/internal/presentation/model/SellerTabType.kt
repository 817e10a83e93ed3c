/*
 * Lists seller tab types, each keyed by a string that getType maps back to its entry.
 */
package com.syverix.seller.card.internal.presentation.model

/**
 * Тип таба в перечислении табов
 */
enum class SellerTabType(private val value: String) {
    SELLER_ITEMS("seller_items"),
    ABOUT_SELLER("about_seller"),
    CONTACTS("contacts");

    companion object {
        private val typeMap = entries.associateBy { it.value.lowercase() }

        /**
         * Matching ignores case; an unknown key gives null.
         */
        fun getType(key: String): SellerTabType? {
            return typeMap[key.lowercase()]
        }
    }
}
