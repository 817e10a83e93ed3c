/*
 * Names the two ways of taking something away: removing or hiding.
 */
package tj.somon.somontj.ui.personal.detail

enum class RemoveType {
    TYPE_REMOVE,
    TYPE_HIDE;

    companion object {
        /**
         * True only when the string exactly equals "TYPE_REMOVE", so case matters.
         */
        fun String.isRemoveType() = this == TYPE_REMOVE.name
    }
}
