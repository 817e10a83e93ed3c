/*
 * Maps a remote-config value to a design variant; only "new_design" means the new design, and null
 * or unknown values give CONTROL.
 */
package tj.somon.somontj.model

enum class PostHogRemoteConfigType(val type: String) {
    NEW_DESIGN("new_design"),
    CONTROL("control");

    fun isNewDesign() = this == NEW_DESIGN

    companion object {
        @JvmStatic
        fun getType(type: String?): PostHogRemoteConfigType {
            return PostHogRemoteConfigType.entries.find { it.type == type } ?: CONTROL
        }
    }
}
