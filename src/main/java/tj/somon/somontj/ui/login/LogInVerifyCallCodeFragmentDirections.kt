/*
 * A navigation action from the call code screen to SMS sign-in, carrying the auth type, "sms" by
 * default, under the "authType" key.
 */
package tj.somon.somontj.ui.login

import android.os.Bundle
import androidx.navigation.NavDirections
import net.syverix.jacars.R

class LogInVerifyCallCodeFragmentDirections private constructor() {
  private data class ActionSingInBySms(
    val authType: String = "sms"
  ) : NavDirections {
    override val actionId: Int = R.id.actionSingInBySms

    /**
     * A new Bundle is built on each read, so callers never share one instance.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("authType", this.authType)
        return result
      }
  }

  companion object {
    fun actionSingInBySms(authType: String = "sms"): NavDirections = ActionSingInBySms(authType)
  }
}
