/*
 * Maps an error key string to its constant, falling back to UNKNOWN for any string that matches
 * none.
 */
package tj.somon.somontj.helper

enum class ErrorKey(private val key: String) {
    UNKNOWN("unknown"),
    TRANSACTION("transaction"),
    CODE("code"),
    PHONE("phone");

    companion object {
        fun valueByKey(key: String): ErrorKey =
            values().find { it.key == key } ?: UNKNOWN
    }
}
