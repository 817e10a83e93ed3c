/*
 * Builds the navigation action from the SMS code screen to sign-in by call, carrying an authType
 * string argument that defaults to "call".
 */
package tj.somon.somontj.ui.login

import android.os.Bundle
import androidx.navigation.NavDirections
import net.syverix.jacars.R

class LogInVerifySmsCodeFragmentDirections private constructor() {
  companion object {
    fun actionSignInByCall(authType: String = "call"): NavDirections = ActionSignInByCall(authType)
  }

  private data class ActionSignInByCall(
    private val authType: String = "call"
  ) : NavDirections {
    override val actionId: Int = R.id.actionSignInByCall

    /**
     * A new Bundle is built on every access, keyed "authType".
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("authType", this.authType)
      return result
    }
  }
}
