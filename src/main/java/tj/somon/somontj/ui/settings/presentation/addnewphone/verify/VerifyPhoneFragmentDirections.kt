/*
 * Supplies the only navigation action out of this screen, a jump to the actionFinish id that
 * carries no arguments.
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone.verify

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.syverix.jacars.R

class VerifyPhoneFragmentDirections private constructor() {
    companion object {
        fun actionFinish(): NavDirections = ActionOnlyNavDirections(R.id.actionFinish)
    }
}
