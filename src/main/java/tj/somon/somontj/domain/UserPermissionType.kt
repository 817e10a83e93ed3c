/*
 * Maps a permission string to one of three UI actions and treats unknown or null values as
 * SHOW_DATA.
 */
package tj.somon.somontj.domain

enum class UserPermissionType(val permission: String) {
    SHOW_DATA("show_data"),
    SHOW_AUTH_DIALOGUE("show_auth_dialogue"),
    SHOW_VERIFICATION_DIALOGUE("show_verification_dialogue");

    companion object {

        @JvmStatic
        fun getPermission(permission: String?): UserPermissionType {
            // This is a linear search over the entries. For example, "show_auth_dialogue" gives
            // SHOW_AUTH_DIALOGUE, while null or an unlisted string such as "edit" falls back to
            // SHOW_DATA.
            return values().find { it.permission == permission } ?: SHOW_DATA
        }
    }
}
