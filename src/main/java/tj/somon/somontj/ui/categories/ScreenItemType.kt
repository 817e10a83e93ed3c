package tj.somon.somontj.ui.categories

@Deprecated("")
enum class ScreenItemType(val id: Int) {
    UNKNOWN(-1),
	SUGGESTED(7),
	DIVIDER(8),
	RECENT_SEARCH(9),
    TITLES(12);

	companion object {
        /**
         * Ids are not contiguous. Unknown ids map to UNKNOWN, never null.
         */
        fun getType(id: Int) = values().find { it.id == id } ?: UNKNOWN
	}
}
