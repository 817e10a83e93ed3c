/*
 * Maps a block's string tag to a DeveloperBlockType constant and falls back to NONE for anything
 * unknown.
 */
package com.syverix.domain.newbuilding.developer

enum class DeveloperBlockType(val type: String) {
    NONE(""),
    PREVIEW("preview"),
    DESCRIPTION("description"),
    INFO("info"),
    CONTACTS("contacts"),
    GENERAL_CONTACTS("general_contacts");

    companion object {
        /**
         * This scans the entries in order; a null or unmatched tag such as "gallery" returns NONE.
         */
        fun getType(type: String?): DeveloperBlockType = entries
            .find { it.type == type } ?: NONE
    }
}
