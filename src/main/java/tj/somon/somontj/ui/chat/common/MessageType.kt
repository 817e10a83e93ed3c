/*
 * Maps a stored type string to a message kind, with unknown or empty strings resolving to DEFAULT.
 */
package tj.somon.somontj.ui.chat.common

enum class MessageType(val type: String) {
    DEFAULT(""),

    IMAGE("image"),

    SYSTEM_MESSAGE("system message");

    companion object {
        fun getMessageType(type: String): MessageType =
            values().firstOrNull { it.type == type } ?: DEFAULT
    }
}
