/*
 * Reads the notification screen's single required navigation argument, the string type, from a
 * Bundle.
 */
package tj.somon.somontj.ui.settings.presentation.notification

import android.os.Bundle
import androidx.navigation.NavArgs

data class NotificationFragmentArgs(
  val type: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NotificationFragmentArgs {
      bundle.setClassLoader(NotificationFragmentArgs::class.java.classLoader)
      val __type : String?
      if (bundle.containsKey("type")) {
        __type = bundle.getString("type")
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return NotificationFragmentArgs(__type)
    }
  }
}
