/*
 * Maps each contact channel to its remote string and back.
 */
package com.syverix.advertdetails.ui.component.block.blockstate

enum class ContactChannelType(val type: String) {
    UNKNOWN(""),
    CALL("call"),
    CHAT("chat"),
    WHATSAPP("whatsapp"),
    CV("send_cv"),
    EMAIL("email");

    companion object {
        fun findType(remoteType: String): ContactChannelType {
            // Returns the first entry whose type equals remoteType exactly, so a string differing
            // only in case still falls back to UNKNOWN.
            return entries.find { it.type == remoteType } ?: UNKNOWN
        }
    }
}
