/*
 * Shows a modal dialog that asks for a user name, saves it through the repository, reloads the
 * profile and reports the result to a listener. onAttach picks the listener, onCreateDialog builds
 * the view and live validation, and onResume wires the save button. A click starts saveName, whose
 * subscription sits in a CompositeDisposable that onDestroyView clears. Success logs an event,
 * notifies the listener and dismisses; failure re-enables the button and shows the server's name
 * errors or a toast.
 */
package tj.somon.somontj.ui.login

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import net.syverix.jacars.R
import retrofit2.HttpException
import tj.somon.somontj.databinding.DialogChangeNameBinding
import tj.somon.somontj.domain.entity.Profile
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.model.interactor.addAfterChangeTextListener
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.utils.Validator

@AndroidEntryPoint
class ChangeNameDialogFragment : Hilt_ChangeNameDialogFragment() {

    /**
     * Holds the running save request; clearing it in onDestroyView disposes it, so no result
     * arrives after the view is gone.
     */
    private var mCompositeDisposable = CompositeDisposable()
    private var mListener: SaveNameDialogListener? = null
    /**
     * Shared by the text listener, onResume and both save callbacks, which all toggle whether
     * saving is allowed.
     */
    private var mPositiveButton: Button? = null
    private var binding: DialogChangeNameBinding? = null

    @Inject
    lateinit var profileInteractor: ProfileInteractor

    @Inject
    lateinit var commonRepository: CommonRepository

    @Inject
    lateinit var eventTracker: EventTracker

    companion object {
        @JvmStatic
        fun start(fragmentManager: FragmentManager): Fragment {
            // Looking up this tag first means a second call returns the dialog already added
            // instead of showing a duplicate.
            val tag = "change_name"
            return fragmentManager.findFragmentByTag(tag) ?: run {
                val dialog = ChangeNameDialogFragment()
                dialog.show(fragmentManager, tag)
                dialog
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onAttach(aContext: Context) {
        super.onAttach(aContext)
        val mListener: SaveNameDialogListener
        // The listener is taken from the target fragment, then the parent fragment, then the host
        // context; if none implements SaveNameDialogListener, attaching fails with
        // ClassCastException.
        if (targetFragment is SaveNameDialogListener) {
            mListener = targetFragment as SaveNameDialogListener
        } else if (parentFragment is SaveNameDialogListener) {
            mListener = parentFragment as SaveNameDialogListener
        } else if (aContext is SaveNameDialogListener) {
            mListener = aContext
        } else {
            throw ClassCastException(aContext.toString() + " must implement SaveNameDialogListener")
        }
        this.mListener = mListener
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        binding = DialogChangeNameBinding.inflate(layoutInflater)
        binding?.progress?.visibility = View.GONE
        binding?.pnlName?.setErrorEnabled(true)
        binding?.pnlName?.editText?.let { editText ->
            editText.addAfterChangeTextListener {
                // Valid input clears any earlier server error on the field; invalid input only
                // disables saving and leaves a shown error in place.
                if (Validator.validateName(it)) {
                    binding?.pnlName?.setError(null, true)
                    mPositiveButton?.isEnabled = true
                } else
                    mPositiveButton?.isEnabled = false

            }
        }
        builder.setView(binding?.root)
            .setMessage(R.string.dialog_change_name_title)
            .setCancelable(false)
            .setPositiveButton(R.string.dialog_change_name_save_button) { _, _ -> }
        val aD = builder.create()
        aD.setCancelable(false)
        aD.setCanceledOnTouchOutside(false)
        // Returning true for the back key consumes it. With the non-cancelable flags, the user
        // cannot back out or tap outside, and in this code only a successful save dismisses the
        // dialog.
        aD.setOnKeyListener { dialog, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
        return aD
    }

    override fun onDestroyView() {
        mCompositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The dialog's buttons exist only once it is shown, which is why the button is fetched
        // here. It is enabled only while the current input is valid and no save is running.
        val aD = dialog as AlertDialog?
        aD?.let { alertDialog ->
            mPositiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            // Example: when the dialog resumes while a save is running, the progress bar is
            // visible, so the button stays disabled even with a valid name.
            mPositiveButton?.let { button ->
                button.isEnabled = binding?.progress?.visibility != View.VISIBLE &&
                    (binding?.pnlName?.value?.let { Validator.validateName(it) } ?: false)
                button.setSingleOnClickListener {
                    // Disabling first stops a second click from starting another save while this
                    // one runs.
                    mPositiveButton?.isEnabled = false
                    binding?.progress?.visibility = View.VISIBLE
                    mCompositeDisposable.add(saveName(alertDialog))
                }
            }

        }
    }

    private fun saveName(aD: AlertDialog): Disposable {
        // An unsuccessful settings response is turned into an HttpException, so it reaches the
        // same error handler as a failed profile reload.
        return commonRepository.saveUserName(binding?.pnlName?.value!!)
            .subscribeOn(Schedulers.io())
            .flatMap { aSettingsResponse ->
                if (aSettingsResponse.isSuccessful)
                    profileInteractor.getProfile(true)
                else
                    Single.error<Profile>(HttpException(aSettingsResponse))
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ profile ->
                eventTracker.logEvent(Event.CreateAccountEvent(profile?.id ?: -1))
                binding?.progress?.visibility = View.GONE
                mPositiveButton?.isEnabled = true
                mListener?.onNameChangeSuccessful()
                aD.dismiss()
            }, { e ->
                binding?.progress?.visibility =  View.GONE
                mPositiveButton?.isEnabled = true
                mListener?.onError()
                // Only HTTP errors can carry field messages; any other failure shows the generic
                // toast.
                if (e is HttpException) {
                    val response = e.response()?.errorBody()?.string()
                    response?.let { errorBody ->
                        val errorInput = try {
                            // The body is read as JSON mapping field names to message lists;
                            // malformed JSON throws a RuntimeException, which is caught and
                            // treated as no field errors.
                            Gson().fromJson<HashMap<String, List<String>>>(
                                errorBody,
                                object : TypeToken<HashMap<String, List<String>>>() {}.type
                            ) as? HashMap<*, *>
                        } catch (ex: RuntimeException) {
                            null
                        }
                        this.binding?.pnlName?.let { pnl ->
                            val error = errorInput?.get("name") as? List<*>
                            // For example {"name":["Too short","Invalid"]} shows both messages on
                            // separate lines; with no name key, setError(null) clears the field
                            // error.
                            pnl.setError(error?.joinToString("\n"))
                        }
                    } ?: run {
                        Toast.makeText(
                            requireActivity(),
                            R.string.dialog_change_name_save_error,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        requireActivity(),
                        R.string.dialog_change_name_save_error,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            })
    }

    override fun onStart() {
        super.onStart()
        binding?.pnlName?.clearFocus()
    }
}
