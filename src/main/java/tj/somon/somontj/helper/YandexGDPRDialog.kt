/*
 * Asks the user once for consent to personalized Yandex ads and passes the answer to the MobileAds
 * SDK. Accepting or declining stores the answer together with a shown flag in private shared
 * preferences. Later calls to show() skip the dialog and reapply the stored answer.
 */
package tj.somon.somontj.helper

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.aldenex.extensions.openBrowser
import com.yandex.mobile.ads.common.MobileAds
import net.syverix.jacars.R

class YandexGDPRDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.gdpr_dialog_title)
            .setMessage(R.string.gdpr_dialog_message)
            .setPositiveButton(R.string.gdpr_dialog_accept) { _, _ ->
                onButtonClicked(requireContext(), true)
            }
            .setNeutralButton(R.string.gdpr_dialog_about) { _, _ ->
                openBrowser("https://yandex.com/legal/confidential/")
            }
            .setNegativeButton(R.string.gdpr_dialog_decline) { _, _ ->
                onButtonClicked(requireContext(), false)
            }
            .create()
    }

    /**
     * Only the accept and decline buttons reach this point. Closing the dialog through the about
     * button or by cancelling it leaves the shown flag unset, so the dialog appears again on the
     * next show().
     */
    private fun onButtonClicked(context: Context, userConsent: Boolean) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(USER_CONSENT_KEY, userConsent)
            .putBoolean(DIALOG_SHOWN_KEY, true)
            .apply()
        MobileAds.setUserConsent(userConsent)
    }

    companion object {

        private const val PREFERENCES_NAME = "gdpr"
        private const val DIALOG_SHOWN_KEY = "DIALOG_SHOWN_KEY"
        private const val USER_CONSENT_KEY = "USER_CONSENT_KEY"

        /**
         * Should be called on each launch where consent matters: the SDK gets its consent value
         * only from here or from a button press.
         */
        fun show(activity: AppCompatActivity) {
            val preferences = activity.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            val dialogShown = preferences.getBoolean(DIALOG_SHOWN_KEY, false)
            if (!dialogShown) {
                YandexGDPRDialog().show(activity.supportFragmentManager, "yandex_GDPR_dialog")
            } else {
                // If the answer was never written, false is used, so ads are not personalized.
                MobileAds.setUserConsent(preferences.getBoolean(USER_CONSENT_KEY, false))
            }
        }
    }
}
