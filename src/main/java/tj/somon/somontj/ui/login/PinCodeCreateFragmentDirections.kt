/*
 * Builds the navigation action from the first PIN screen to the re-enter screen. The factory wraps
 * the code in a NavDirections whose arguments bundle stores it under "pinCode", the key
 * PinCodeCreateReenterFragmentArgs reads back.
 */
package tj.somon.somontj.ui.login

import android.os.Bundle
import androidx.navigation.NavDirections
import net.syverix.jacars.R

class PinCodeCreateFragmentDirections private constructor() {
  private data class ActionRepeatPinCode(
    private val pinCode: String
  ) : NavDirections {
    override val actionId: Int = R.id.actionRepeatPinCode

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("pinCode", this.pinCode)
        return result
      }
  }

  companion object {
    fun actionRepeatPinCode(pinCode: String): NavDirections = ActionRepeatPinCode(pinCode)
  }
}
