/*
 * Contact channels, each paired with the string the API uses for it.
 */
package com.syverix.profilereviews.domain.model

enum class ContactChannel(val apiValue: String) {
    PHONE("phone"),
    WHATSAPP("whatsapp"),
    MESSAGE("message"),
    UNKNOWN("unknown");

    companion object {
        fun fromApi(value: String?): ContactChannel {
            // The match is exact and case-sensitive, so null or an unmatched value such as "Phone"
            // gives UNKNOWN.
            return entries.firstOrNull { it.apiValue == value } ?: UNKNOWN
        }
    }
}
