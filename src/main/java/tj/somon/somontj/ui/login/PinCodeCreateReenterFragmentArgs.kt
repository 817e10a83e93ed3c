/*
 * Rebuilds the re-enter screen's argument from a Bundle. The "pinCode" key must be present and
 * must hold a non-null string; otherwise an IllegalArgumentException is thrown.
 */
package tj.somon.somontj.ui.login

import android.os.Bundle
import androidx.navigation.NavArgs

data class PinCodeCreateReenterFragmentArgs(
  val pinCode: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PinCodeCreateReenterFragmentArgs {
      bundle.setClassLoader(PinCodeCreateReenterFragmentArgs::class.java.classLoader)
      val __pinCode : String?
      if (bundle.containsKey("pinCode")) {
        __pinCode = bundle.getString("pinCode")
        // A key that is present but holds null fails with its own message, separate from a missing
        // key.
        if (__pinCode == null) {
          throw IllegalArgumentException("Argument \"pinCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pinCode\" is missing and does not have an android:defaultValue")
      }
      return PinCodeCreateReenterFragmentArgs(__pinCode)
    }
  }
}
