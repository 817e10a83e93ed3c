/*
 * Rebuilds this screen's navigation arguments from a Bundle. The required maskedPhone string must
 * be present and non-null, otherwise an IllegalArgumentException is thrown.
 */
package tj.somon.somontj.ui.settings.presentation.deleteaccount

import android.os.Bundle

import androidx.navigation.NavArgs

data class VerifyDeleteCodeFragmentArgs(val maskedPhone: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyDeleteCodeFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.classLoader = VerifyDeleteCodeFragmentArgs::class.java.classLoader
            val __maskedPhone : String?
            if (bundle.containsKey("maskedPhone")) {
                __maskedPhone = bundle.getString("maskedPhone")
                if (__maskedPhone == null) {
                    throw IllegalArgumentException("Argument \"maskedPhone\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default value exists, so a missing key fails here instead of producing an
                // empty phone.
                throw IllegalArgumentException("Required argument \"maskedPhone\" is missing and does not have an android:defaultValue")
            }
            return VerifyDeleteCodeFragmentArgs(__maskedPhone)
        }
    }
}
