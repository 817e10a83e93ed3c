/*
 * Runs the same account deletion flow as RemoveAccountActivity, but hosted in a fragment. The
 * confirm button sends the delete request, logs the request and its outcome, and on success logs
 * out and shows a non-cancelable message. Dismissing that message finishes the host activity and
 * opens AppActivity. The view binding exists only between onCreateView and onDestroyView. The
 * screen-view event is logged in onCreate, so it fires once per fragment instance rather than once
 * per view.
 */
package tj.somon.somontj.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
@Deprecated("ahh")
class RemoveAccountFragment : Hilt_RemoveAccountFragment() {

    @Inject lateinit var eventTracker: EventTracker
    @Inject lateinit var profileInteractor: ProfileInteractor

    private var binding: ActivityRemoveAccountBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logging here rather than in onViewCreated means a view recreated on the back stack does
        // not log the event again.
        eventTracker.logEvent(DeleteAccountScreenView, DEFAULT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated with the fragment's own layoutInflater, not the inflater
        // argument, and the root is not attached to container because the fragment manager adds
        // it.
        return ActivityRemoveAccountBinding.inflate(layoutInflater).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener can only be set once the view exists, which is why this happens in
        // onViewCreated.
        binding?.btnConfirm?.setOnClickListener { onConfirmClicked() }
    }

    override fun onDestroyView() {
        // Clearing the binding stops the fragment from holding on to a destroyed view while the
        // fragment itself lives on.
        binding = null
        super.onDestroyView()
    }

    private fun onConfirmClicked() {

        eventTracker.logEvent(DeleteAccountRequest, DEFAULT)
        profileInteractor.deleteAccount()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->

                if (response.isValid) {
                    eventTracker.logEvent(DeleteAccountSuccess, DEFAULT)
                    AppState.logout()
                    eventTracker.logEvent(Event.Logout, DEFAULT)
                    // requireContext needs the fragment to be attached at the moment the response
                    // is delivered.
                    AlertDialog.Builder(requireContext(), R.style.myDialog)
                        .setMessage(response.message)
                        .setPositiveButton(R.string.ok, null)
                        .setCancelable(false)
                        .setOnDismissListener { relaunch() }
                        .show()
                }
            }, {
                eventTracker.logEvent(DeleteAccountFail, DEFAULT)
                AlertDialog.Builder(requireContext(), R.style.myDialog)
                    .setMessage(R.string.activity_remove_account_error)
                    .setPositiveButton(R.string.ok, null)
                    .show()
            }).disposeOnDestroy()
    }

    private fun relaunch() {

        // This finishes the host activity, then starts AppActivity using the fragment's context.
        requireActivity().finish()
        startActivity(AppActivity.startIntent(requireContext()))
    }
}
