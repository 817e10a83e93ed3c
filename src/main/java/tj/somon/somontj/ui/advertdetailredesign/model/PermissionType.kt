/*
 * Maps a remote permission string to a PermissionType by exact, case-sensitive match.
 */
package tj.somon.somontj.ui.advertdetailredesign.model

enum class PermissionType(val type: String) {
    SHOW_DATA(type = "show_data"),
    SHOW_VERIFICATION_DIALOGUE(type = "show_verification_dialogue"),
    SHOW_AUTH_DIALOGUE(type = "show_auth_dialogue");

    companion object {
        fun findType(remoteType: String?): PermissionType {
            // A null or unknown string, such as "hide", falls back to SHOW_DATA.
            return entries.firstOrNull { it.type == remoteType } ?: SHOW_DATA
        }
    }
}
