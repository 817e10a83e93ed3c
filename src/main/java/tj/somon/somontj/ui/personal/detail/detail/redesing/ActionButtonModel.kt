/*
 * Describes an action button: an icon, a label string resource, the event it fires and an outline
 * flag that is off by default.
 */
package tj.somon.somontj.ui.personal.detail.detail.redesing

import androidx.annotation.StringRes

data class ActionButtonModel(
    val iconRes: Int,
    @StringRes val text: Int,
    val event: PersonalAdCardEvent,
    val isOutlineType: Boolean = false,
)
