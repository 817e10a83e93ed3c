/*
 * One notification option: its id, its title and whether it is disabled.
 */
package tj.somon.somontj.retrofit.response

import java.io.Serializable

data class SettingItem(
        val id: Int,
        val title: String,
        val isDisabled: Boolean
): Serializable
