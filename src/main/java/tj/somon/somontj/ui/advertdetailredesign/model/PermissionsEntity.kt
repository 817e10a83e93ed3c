/*
 * Holds one PermissionType for each of six contact actions, and each defaults to SHOW_DATA, so an
 * omitted field takes SHOW_DATA.
 */
package tj.somon.somontj.ui.advertdetailredesign.model

data class PermissionsEntity(
    val phone: PermissionType = PermissionType.SHOW_DATA,
    val whatsapp: PermissionType = PermissionType.SHOW_DATA,
    val email: PermissionType = PermissionType.SHOW_DATA,
    val cvForm: PermissionType = PermissionType.SHOW_DATA,
    val chat: PermissionType = PermissionType.SHOW_DATA,
    val delivery: PermissionType = PermissionType.SHOW_DATA,
)
