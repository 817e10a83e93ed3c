/*
 * Builds argument-free navigation actions from the login screen, each wrapping one action id from
 * R for NavController navigation.
 */
package tj.somon.somontj.ui.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import net.syverix.jacars.R

/**
 * The private constructor leaves only the companion functions for callers to use.
 */
class LogInFragmentDirections private constructor() {
    companion object {
        fun actionVerifyCallCode(): NavDirections = ActionOnlyNavDirections(R.id.actionVerifyCallCode)

        fun actionVerifySmsCode(): NavDirections = ActionOnlyNavDirections(R.id.actionVerifySmsCode)

        fun actionPinCode(): NavDirections = ActionOnlyNavDirections(R.id.actionPinCode)
    }
}
