/*
 * Holds the one required navigation argument, the current language string, and rebuilds it from a
 * Bundle. fromBundle throws IllegalArgumentException when the "language" key is missing or holds
 * null. A constructed instance therefore always carries a non-null language.
 */
package tj.somon.somontj.ui.settings.presentation.selectlanguage

import android.os.Bundle
import androidx.navigation.NavArgs

data class SelectLanguageFragmentArgs(
  val language: String
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectLanguageFragmentArgs {
      bundle.setClassLoader(SelectLanguageFragmentArgs::class.java.classLoader)
      val __language : String?
      if (bundle.containsKey("language")) {
        __language = bundle.getString("language")
        if (__language == null) {
          throw IllegalArgumentException("Argument \"language\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"language\" is missing and does not have an android:defaultValue")
      }
      return SelectLanguageFragmentArgs(__language)
    }
  }
}
