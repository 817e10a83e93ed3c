/*
 * Maps a config string to a filter-screen design variant.
 */
package tj.somon.somontj.ui.filter.filterredesign

internal enum class FiltersConfigType(val type: String) {
    OLD_DESIGN("old_design"),
    NEW_DESIGN("new_design");

    companion object {
        @JvmStatic
        fun getType(type: String?): FiltersConfigType {
            // Matches the exact type string; null or unknown input yields OLD_DESIGN.
            return entries.find { value -> value.type == type } ?: OLD_DESIGN
        }
    }

    val isNewDesign: Boolean
        get() = this != OLD_DESIGN
}
