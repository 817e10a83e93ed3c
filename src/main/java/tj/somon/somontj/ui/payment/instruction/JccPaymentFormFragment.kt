/*
 * Shows an HTML payment form inside a WebView with JavaScript turned on. The form comes from the
 * arguments as an HtmlForm stored under its class name. Before loading, the fragment sets the
 * activity-wide ProfileViewModel loading flag, and it clears that flag when a page finishes. On
 * every stop it posts a fragment result under PAYMENT_CHECK_KEY, so whoever listens can go on to
 * check the payment.
 */
package tj.somon.somontj.ui.payment.instruction

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import tj.somon.somontj.databinding.FragmentJccFormPaymentBinding
import tj.somon.somontj.model.HtmlForm
import tj.somon.somontj.ui.menu.viewmodel.ProfileViewModel
import tj.somon.somontj.ui.payment.BasePaymentFragment

class JccPaymentFormFragment : BasePaymentFragment() {
    private var binding: FragmentJccFormPaymentBinding? = null

    private val profileViewModel by activityViewModels<ProfileViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        profileViewModel.loading.value = true
        // binding is set in onCreateView, which runs first; if it were still null here, nothing
        // would load and loading would stay true.
        binding?.wvJccPurchaseView?.apply {
            settings.javaScriptEnabled = true
            // API 33 and later use the typed getParcelable; older versions use the untyped call
            // and a cast, and a missing argument throws.
            val html =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments?.getParcelable(HtmlForm::class.java.name, HtmlForm::class.java)
                } else {
                    arguments?.getParcelable<Parcelable>(
                        HtmlForm::class.java.name
                    ) as HtmlForm?
                } ?: throw IllegalArgumentException("Required value was null.")

            // A null form loads an empty page. The form goes in base64, as loadData reads any other
            // data as a URL, where a '#' ends the page and a '%' starts an escape.
            loadData(Base64.encodeToString(html.form.orEmpty().toByteArray(), Base64.NO_PADDING), "text/html", "base64")
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    profileViewModel.loading.value = false
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    url: String?
                ): Boolean {
                    // Returning false keeps every navigation, such as the form's redirects, inside
                    // this WebView instead of handing it to another app.
                    return false
                }
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentJccFormPaymentBinding.inflate(inflater).also { binding = it }.root
    }

    override fun onStop() {
        // Runs on each stop, so leaving the app in the middle of the form also sends the check
        // request, not only closing the form.
        setFragmentResult(PAYMENT_CHECK_KEY, bundleOf(PAYMENT_CHECK_KEY to true))
        super.onStop()
    }
}
