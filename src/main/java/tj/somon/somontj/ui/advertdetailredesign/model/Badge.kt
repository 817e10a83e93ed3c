/*
 * Maps a badge type string to a Badge, and any string that matches no entry becomes UNKNOWN.
 */
package tj.somon.somontj.ui.advertdetailredesign.model

enum class Badge(val type: String) {
    VERIFY("verified"),
    E_MONGOLIA("emongolia"),
    UNKNOWN("");

    companion object {
        fun String.getBadgeByType(): Badge = entries.firstOrNull { it.type == this } ?: UNKNOWN
    }
}
