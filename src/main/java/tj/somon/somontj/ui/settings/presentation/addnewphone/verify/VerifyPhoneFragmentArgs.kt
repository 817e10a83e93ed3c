/*
 * Rebuilds the verify-phone screen's two string arguments from a navigation Bundle. fromBundle
 * accepts only a bundle that holds both keys with non-null values, and throws otherwise.
 */
package tj.somon.somontj.ui.settings.presentation.addnewphone.verify

import android.os.Bundle
import androidx.navigation.NavArgs

data class VerifyPhoneFragmentArgs(
    val rawPhone: String,
    val maskedPhone: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyPhoneFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = VerifyPhoneFragmentArgs::class.java
                    .classLoader
            val __rawPhone : String?
            if (bundle.containsKey("rawPhone")) {
                __rawPhone = bundle.getString("rawPhone")
                // A key that is present but mapped to null is rejected the same way as a missing
                // key, so both fields are always non-null.
                if (__rawPhone == null) {
                    throw IllegalArgumentException(
                            "Argument \"rawPhone\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so an absent rawPhone stops construction with
                // IllegalArgumentException.
                throw IllegalArgumentException(
                        "Required argument \"rawPhone\" is missing and does not have an android:defaultValue")
            }
            // maskedPhone goes through the same present-and-non-null check as rawPhone.
            val __maskedPhone : String?
            if (bundle.containsKey("maskedPhone")) {
                __maskedPhone = bundle.getString("maskedPhone")
                if (__maskedPhone == null) {
                    throw IllegalArgumentException(
                            "Argument \"maskedPhone\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"maskedPhone\" is missing and does not have an android:defaultValue")
            }
            return VerifyPhoneFragmentArgs(__rawPhone, __maskedPhone)
        }
    }
}
