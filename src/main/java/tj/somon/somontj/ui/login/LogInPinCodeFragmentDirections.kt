/*
 * Navigation actions from the PIN screen to SMS code or call code verification; neither carries
 * arguments, and the class can't be instantiated.
 */
package tj.somon.somontj.ui.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.syverix.jacars.R

class LogInPinCodeFragmentDirections private constructor() {
  companion object {
    fun actionVerifySmsCode(): NavDirections = ActionOnlyNavDirections(R.id.actionVerifySmsCode)

    fun actionVerifyCallCode(): NavDirections = ActionOnlyNavDirections(R.id.actionVerifyCallCode)
  }
}
