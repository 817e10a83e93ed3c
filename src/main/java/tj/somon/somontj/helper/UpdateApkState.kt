/*
 * Flags whether an app update is needed and whether it is mandatory.
 */
package tj.somon.somontj.helper

data class UpdateApkState(
    val isMandatoryUpdate: Boolean = false,
    val isNeedUpdate: Boolean = false
)
