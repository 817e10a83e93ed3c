/*
 * One radio option: its id, and a label given as a string resource or as text.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.view

import androidx.annotation.StringRes

data class RadioData(val id: Int, @StringRes val nameRes: Int = 0, val name: String = "")
