/*
 * Maps remote contact-channel strings to constants, falling back to UNKNOWN when nothing matches.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

enum class ContactChannelType(val type: String) {
    UNKNOWN(""),
    CALL("call"),
    CHAT("chat"),
    WHATSAPP("whatsapp"),
    CV("send_cv"),
    EMAIL("email");

    companion object {
        /**
         * Matching is exact and case-sensitive, so findType("chat") gives CHAT but
         * findType("Chat") gives UNKNOWN.
         */
        fun findType(remoteType: String): ContactChannelType =
            entries.find { it.type == remoteType } ?: UNKNOWN
    }
}
