/*
 * Builds the navigation action that leaves the payment code screen after a successful
 * verification.
 */
package tj.somon.somontj.ui.payment.phone

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.syverix.jacars.R

class PaymentCodeFragmentDirections private constructor() {
    companion object {
        fun actionFinish() : NavDirections = ActionOnlyNavDirections(R.id.actionFinish)
    }
}
