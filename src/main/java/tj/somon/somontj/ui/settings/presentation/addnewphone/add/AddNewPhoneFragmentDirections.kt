/*
 * Builds the navigation action to the verification screen, putting the raw and masked phone into a
 * Bundle under "rawPhone" and "maskedPhone". The constructor and action class are private, so the
 * companion factory is the only way to create it.
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone.add

import android.os.Bundle
import androidx.navigation.NavDirections
import net.syverix.jacars.R

class AddNewPhoneFragmentDirections private constructor() {
    private data class ActionVerifyCode(
        val rawPhone: String,
        val maskedPhone: String
    ) : NavDirections {
        override val actionId: Int = R.id.actionVerifyCode

        /**
         * A new Bundle is built on each read of arguments.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("rawPhone", this.rawPhone)
                result.putString("maskedPhone", this.maskedPhone)
                return result
            }
    }

    companion object {
        fun actionVerifyCode(rawPhone: String, maskedPhone: String): NavDirections =
            ActionVerifyCode(rawPhone, maskedPhone)
    }
}
