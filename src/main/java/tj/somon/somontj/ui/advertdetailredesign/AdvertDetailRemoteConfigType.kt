/*
 * Maps a remote config string to a detail-screen design variant. Null or unmatched strings fall
 * back to OLD_DESIGN, and every other variant counts as a new design.
 */
package tj.somon.somontj.ui.advertdetailredesign

enum class AdvertDetailRemoteConfigType (val type: String) {
    OLD_DESIGN("old_design"),
    NEW_DESIGN("new_design_variant_a"),
    NEW_DESIGN_VARIANT_E("new_design_variant_e");

    val isNewDesign: Boolean
        get() = this != OLD_DESIGN

    companion object {
        @JvmStatic
        fun getType(type: String?): AdvertDetailRemoteConfigType = entries.find { it.type == type } ?: OLD_DESIGN
    }
}
