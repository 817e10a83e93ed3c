/*
 * Suggested chat phrase with a private common flag, which outside code sees only through equals,
 * hashCode and toString.
 */
package tj.somon.somontj.model.chat

data class ChatSuggest(val phrase: String, private val common: Boolean)
