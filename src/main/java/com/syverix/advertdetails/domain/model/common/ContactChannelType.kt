/*
 * Ties each contact channel kind to the remote string that findType compares against.
 */
package com.syverix.advertdetails.domain.model.common

enum class ContactChannelType(
    val type: String
) {
    UNKNOWN(""),
    CALL("call"),
    CHAT("chat"),
    WHATSAPP("whatsapp"),
    CV("send_cv"),
    EMAIL("email");

    companion object {
        fun findType(
            remoteType: String
        ): ContactChannelType {
            // Linear search over the entries; a string matching none, such as "sms", falls back to
            // UNKNOWN.
            return entries
                .find { it.type == remoteType }
                ?: UNKNOWN
        }
    }
}
