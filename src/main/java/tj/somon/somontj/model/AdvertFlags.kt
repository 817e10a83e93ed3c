/*
 * Maps advert flags to keys; a flag is on only when its exact, case-sensitive key appears in the
 * given list.
 */
package tj.somon.somontj.model

enum class AdvertFlags(
    private val key: String
) {
    ASK_WIRE_ANALYTICS("askwire_statistics"),
    ASK_WIRE_SIMILAR_DEALS("askwire_similar_transactions");

    fun isEnable(flags: List<String>): Boolean {
        return flags.contains(key)
    }
}
