/*
 * Runs the account deletion screen. Opening it logs a screen-view event. The confirm button logs a
 * request event and asks ProfileInteractor to delete the account, with the result handled on the
 * main thread. A successful deletion logs the user out and shows a message whose dismissal
 * restarts the app through AppActivity. The subscription is passed to disposeOnDestroy so it is
 * tied to this activity's lifetime.
 */
package tj.somon.somontj.ui.settings

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import net.syverix.jacars.R
import tj.somon.somontj.AppActivity
import tj.somon.somontj.databinding.ActivityRemoveAccountBinding
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.model.AppState
import tj.somon.somontj.statistic.AnalyticsType.DEFAULT
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.Event.DeleteAccountFail
import tj.somon.somontj.statistic.Event.DeleteAccountRequest
import tj.somon.somontj.statistic.Event.DeleteAccountScreenView
import tj.somon.somontj.statistic.Event.DeleteAccountSuccess
import tj.somon.somontj.statistic.EventTracker

@AndroidEntryPoint
class RemoveAccountActivity : Hilt_RemoveAccountActivity() {

    /**
     * Both lateinit fields are filled by Hilt injection, and reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var eventTracker: EventTracker
    @Inject lateinit var profileInteractor: ProfileInteractor

    private var binding: ActivityRemoveAccountBinding? = null

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRemoveAccountBinding.inflate(layoutInflater)
        // The binding was assigned on the line above, so the safe call always yields its root
        // here.
        setContentView(binding?.root)

        enableToolbarWithHomeAsUp()
        binding?.btnConfirm?.setOnClickListener { onConfirmClicked() }
        // This runs on every onCreate, so a recreated activity, for example after rotation, logs
        // the screen view again.
        eventTracker.logEvent(DeleteAccountScreenView, DEFAULT)
    }

    private fun onConfirmClicked() {

        eventTracker.logEvent(DeleteAccountRequest, DEFAULT)
        // Only a valid response logs success, logs out and shows the dialog. An invalid response
        // does nothing further, and an error logs DeleteAccountFail and shows the error message.
        profileInteractor.deleteAccount()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->

                if (response.isValid) {
                    eventTracker.logEvent(DeleteAccountSuccess, DEFAULT)
                    // The logout and its event happen before the dialog appears, not when it is
                    // dismissed.
                    AppState.logout()
                    eventTracker.logEvent(Event.Logout, DEFAULT)
                    // Because the dialog is not cancelable, back or an outside touch cannot close
                    // it. The OK button still dismisses it, and that dismissal is what triggers
                    // relaunch.
                    AlertDialog.Builder(this, R.style.myDialog)
                        .setMessage(response.message)
                        .setPositiveButton(R.string.ok, null)
                        .setCancelable(false)
                        .setOnDismissListener { relaunch() }
                        .show()
                }
            }, {
                // The error dialog is cancelable and has no dismiss listener, so the user stays on
                // this screen and can confirm again.
                eventTracker.logEvent(DeleteAccountFail, DEFAULT)
                AlertDialog.Builder(this, R.style.myDialog)
                    .setMessage(R.string.activity_remove_account_error)
                    .setPositiveButton(R.string.ok, null)
                    .show()
            }).also { disposeOnDestroy(it) }
    }

    private fun relaunch() {

        // This finishes the screen and opens AppActivity from this activity's context.
        finish()
        startActivity(AppActivity.startIntent(this))
    }
}
