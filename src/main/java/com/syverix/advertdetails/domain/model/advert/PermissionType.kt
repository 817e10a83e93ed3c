package com.syverix.advertdetails.domain.model.advert

/**
 * What tapping a contact does, as the server sends it per channel: show the data, ask to log in,
 * or ask for document verification. NONE stands for a channel the server did not mention.
 */
enum class PermissionType(val type: String) {
    NONE(""),
    SHOW_DATA("show_data"),
    SHOW_VERIFICATION_DIALOGUE("show_verification_dialogue"),
    SHOW_AUTH_DIALOGUE("show_auth_dialogue");

    companion object {
        /** A missing value is NONE; an unknown one falls back to SHOW_DATA. */
        fun findType(remoteType: String?): PermissionType =
            if (remoteType == null) NONE else entries.firstOrNull { it.type == remoteType } ?: SHOW_DATA
    }
}
