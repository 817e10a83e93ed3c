/*
 * Holds the menu screen's single navigation argument, read back from a Bundle by fromBundle. A
 * missing isWalletOrSettings key gives -1, the same default the constructor uses.
 */
package tj.somon.somontj.ui.menu

import android.os.Bundle
import androidx.navigation.NavArgs

data class MenuFragmentArgs(
  val isWalletOrSettings: Int = -1
) : NavArgs {
  @Suppress("CanBeVal", "LocalVariableName")
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MenuFragmentArgs {
      // Set before reading, so the bundle's contents unparcel with this class's class loader.
      bundle.setClassLoader(MenuFragmentArgs::class.java.classLoader)
      var __isWalletOrSettings : Int
      if (bundle.containsKey("isWalletOrSettings")) {
        __isWalletOrSettings = bundle.getInt("isWalletOrSettings")
      } else {
        __isWalletOrSettings = -1
      }
      return MenuFragmentArgs(__isWalletOrSettings)
    }
  }
}
