/*
 * Shows a dialog confirming a payment, with a label whose text is chosen by the slug argument and
 * filled with the tariff's day count. The layout is inflated in onCreateView, and the label is
 * only set in onStart, once that view exists.
 */
package tj.somon.somontj.ui.payment.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import net.syverix.jacars.R
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.extension.argument

class PaymentSuccessDialog : DialogFragment() {

    companion object {
        private const val ARG_SLUG = "ARG_SLUG"
        private const val ARG_TARIFF = "ARG_TARIFF"
    }

    /**
     * When no slug argument is passed, this falls back to the default, which onStart then treats
     * as the else branch.
     */
    private val slug: String by argument(ARG_SLUG, "")
    private val tariff: TariffEntity by argument(ARG_TARIFF)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.payment_success_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Any slug other than the three listed, including the default, selects the regular-in-paid
        // title.
        val title = when (slug) {
            "update" -> R.string.publish_payment_update_title
            "top" -> R.string.publish_payment_top_title
            "premium_top" -> R.string.publish_payment_premium_title
            else -> R.string.publish_payment_regular_in_paid_title
        }
        // The view!! call holds because onStart runs after onCreateView has returned the inflated
        // view; daysStr fills the format argument of the chosen string.
        view!!.findViewById<TextView>(tj.somon.somontj.R.id.tvPaymentLabel).text =
                getString(title, tariff.daysStr)
    }
}
