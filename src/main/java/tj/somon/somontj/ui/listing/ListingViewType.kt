/*
 * Lists the listing layout kinds, each tied to the string that identifies it.
 */
package tj.somon.somontj.ui.listing

enum class ListingViewType(val value: String) {
    UNDEFINED("undefined"),
    LIST("list_regular"),
    GRID("grid_regular"),
    JOB_LIST("list_jobs"),
    WIDGET_NEW_PROJECT("widget_new_project"),
    WIDGET_HOME_EVALUATION("widget_home_valuation"),
    JOB_GRID("grid_jobs"),
    GALLERY("gallery"),
    ;

    companion object {
        /**
         * Matching is exact and case-sensitive, so unknown or null input yields UNDEFINED; e.g.
         * "gallery" gives GALLERY and null gives UNDEFINED.
         */
        fun from(input: String?): ListingViewType = entries.find { it.value == input } ?: UNDEFINED
    }
}
