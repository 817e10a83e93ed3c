package tj.somon.somontj.ui.categories

@Deprecated("")
enum class ScreenItemType(val id: Int) {
    UNKNOWN(-1),
    // Rows of the older main screen (CategoriesFragment and its strips).
    EMPTY_SPACE(0),
    AD_LINE(1),
    SCREEN_HEADER(2),
    SHOW_ALL_ADS(3),
    RELOAD_ADS(4),
    LOADING_HEADER(5),
    LOADING_AD(6),
	SUGGESTED(7),
	DIVIDER(8),
	RECENT_SEARCH(9),
    VACANCY(10),
    RECOMMENDATION(11),
    TITLES(12),
    CUSTOM_GALLERY(13);

	companion object {
        /**
         * Ids are not contiguous. Unknown ids map to UNKNOWN, never null.
         */
        fun getType(id: Int) = values().find { it.id == id } ?: UNKNOWN
	}
}
