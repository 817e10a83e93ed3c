/*
 * Lists the menu's rows in declaration order, which also fixes each entry's ordinal and its
 * position in values(). Each row pairs a title string resource with an icon drawable resource.
 * isDestructive defaults to false and is set only on LOG_OUT.
 */
package tj.somon.somontj.ui.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import net.syverix.jacars.R

enum class MenuItem(
  @StringRes val titleRes: Int,
  @DrawableRes val iconRes: Int,
  val isDestructive: Boolean = false
) {
  MY_PROFILE(
    titleRes = R.string.my_profile,
    iconRes = R.drawable.ic_person_fill,
  ),
  MY_PAYMENTS(
    titleRes = R.string.payments,
    iconRes = R.drawable.ic_wallet_fill,
  ),
  PACKAGES(
    titleRes = R.string.fragment_my_packages_title,
    iconRes = R.drawable.ic_cards_star_fill,
  ),
  SETTINGS(
    titleRes = R.string.settings,
    iconRes = R.drawable.ic_settings_fill,
  ),
  FAQ(
    titleRes = R.string.feedback_support,
    iconRes = R.drawable.ic_help_fill,
  ),
  ABOUT_APP(
    titleRes = R.string.about_app,
    iconRes = R.drawable.ic_info_fill,
  ),
  LOG_OUT(
    titleRes = R.string.settings_logout,
    iconRes = R.drawable.ic_meeting_room_fill,
    isDestructive = true
  ),
  /**
   * Uses the same icon as ABOUT_APP.
   */
  DESIGN_SYSTEM(
    titleRes = R.string.design_system,
    iconRes = R.drawable.ic_info_fill,
  )
}
