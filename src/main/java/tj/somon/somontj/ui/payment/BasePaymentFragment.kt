/*
 * Provides a shared fragment base for payment screens that carries out the payment view's
 * commands. It inflates whatever layout a subclass names in layoutRes. It routes presenter
 * requests to open the personal advert screen, to finish the host activity with an OK result, or
 * to show error alerts. It also offers helpers for a two-button info dialog and for running
 * navigation commands against the fragment's NavController. showProgress and openPaymentScreen are
 * empty here, so they only take effect where a subclass overrides them.
 */
package tj.somon.somontj.ui.payment

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.aldenex.base.NavigationCommand
import net.syverix.jacars.R
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.ui.common.BaseFragment
import tj.somon.somontj.ui.personal.detail.PersonalAdvertActivity

abstract class BasePaymentFragment : BaseFragment(), BasePaymentView {

    /**
     * onCreateView inflates this id as is, and the 0 default is not a layout resource, so a
     * concrete subclass has to supply one.
     */
    open val layoutRes: Int = 0
    open val toolbarTitle: Int = R.string.increase_balance

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutRes, container, false)

    override fun showProgress(show: Boolean) {

    }

    override fun openPersonalAdvert(advertId: Int, tariff: TariffEntity?, slug: String?) {
        val intent = PersonalAdvertActivity
            .getStartIntent(requireContext(), advertId, tariff, slug)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    override fun openPaymentScreen(advertId: Int, tariff: TariffEntity?, slug: String?) {

    }

    override fun closeScreen() {
        // Does nothing when the fragment is detached; otherwise the caller that started the
        // activity for a result receives RESULT_OK.
        activity?.apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun showError(error: String) {
        AlertDialogFactory.createDialog(
            activity, error, getString(R.string.alertOKButton), null
        ).show()
    }
    /**
     * Resolves the string resource and delegates to the String overload.
     */
    override fun showError(error: Int) = showError(getString(error))

    /**
     * The title and message default to the payment-in-progress texts. The positive callback
     * receives the dialog itself. The negative button dismisses the dialog before running the
     * optional callback.
     */
    protected fun showInfoDialog(
        title: String = this.resources.getString(R.string.QPayPaymentInstructionFragment_payment_in_progress_title),
        message: String = this.resources.getString(R.string.QPayPaymentInstructionFragment_payment_in_progress_description),
        onPositiveClick: (dialog: DialogInterface) -> Unit,
        onNegativeClick: (() -> Unit)? = null,
    ) {
        AlertDialog.Builder(this.requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.continueButton) { dialog, _ ->
                onPositiveClick(dialog)
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
                onNegativeClick?.invoke()
            }
            .show()
    }

    /**
     * To navigates by destination id with its bundle and options, Next follows generated
     * directions, and Back pops via navigateUp.
     */
    protected fun handleNavigation(navCommand: NavigationCommand) {
        val navController = findNavController()
        when (navCommand) {
            is NavigationCommand.To -> navController.navigate(navCommand.id, navCommand.bundle, navCommand.options)
            is NavigationCommand.Next -> navController.navigate(navCommand.directions)
            is NavigationCommand.Back -> navController.navigateUp()
        }
    }

}
