/*
 * Navigation directions for the settings screen: each companion factory returns a NavDirections
 * that pairs an action id with a Bundle holding one string argument. The arguments getter builds a
 * new Bundle on every read, under the key "language" or "maskedPhone".
 */
package tj.somon.somontj.ui.settings.presentation.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import net.syverix.jacars.R

class SettingsFragmentDirections private constructor() {
  private data class ActionSelectLanguageFragment(
    val language: String
  ) : NavDirections {
    override val actionId: Int = R.id.actionSelectLanguageFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("language", this.language)
        return result
      }
  }

  private data class ActionVerifyDeleteCode(
    val maskedPhone: String
  ) : NavDirections {
    override val actionId: Int = R.id.actionVerifyDeleteCode

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("maskedPhone", this.maskedPhone)
        return result
      }
  }

  companion object {
    fun actionSelectLanguageFragment(language: String): NavDirections =
        ActionSelectLanguageFragment(language)

    fun actionVerifyDeleteCode(maskedPhone: String): NavDirections =
        ActionVerifyDeleteCode(maskedPhone)
  }
}
