/*
 * A dismissable sheet whose button reads a DocsVerification from the fragment arguments and builds
 * an Authorization header from the injected token. It hands the verification URL and header to the
 * parent fragment or the activity if either implements DocsVerifyListener, and otherwise opens a
 * browser itself. It dismisses itself after the hand-off.
 */
package tj.somon.somontj.presentation.pay.docs

import android.os.Build
import android.os.Bundle
import com.syverix.core.network.providers.TokenProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.somon.somontj.databinding.FragmentDocsVerificationBinding
import tj.somon.somontj.domain.DocsVerification
import tj.somon.somontj.extension.openBrowser
import tj.somon.somontj.model.interactor.setSingleOnClickListener

@AndroidEntryPoint
class DocsVerificationSheetFragment : Hilt_DocsVerificationSheetFragment<FragmentDocsVerificationBinding>(
    FragmentDocsVerificationBinding::inflate
) {

    @Inject
    lateinit var tokenProvider: TokenProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initWidget(binding: FragmentDocsVerificationBinding) = with(binding) {
        btnNextAction.setSingleOnClickListener {
            // The value is stored under the DocsVerification class name as its key. requireNotNull
            // throws if there are no arguments or the key is missing. From API 33 the typed
            // getParcelable overload is used because the untyped one is deprecated there.
            val data = requireNotNull(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments?.getParcelable(DocsVerification::class.java.name, DocsVerification::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    arguments?.getParcelable<DocsVerification>(DocsVerification::class.java.name)
                }
            )
            handleVerifyPassClick(data)
        }
    }

    private fun handleVerifyPassClick(data: DocsVerification) {
        // The raw token gets the "Token " prefix before it goes into the header.
        val token = tokenProvider.token?.let { "Token $it" }
        val header = mapOf(
            "Authorization" to token.toString()
        )
        // todo duplication
        when {
            // The parent fragment wins over the activity. The browser is opened directly only when
            // neither of them implements the listener.
            parentFragment is DocsVerifyListener -> {
                (parentFragment as DocsVerifyListener).openLink(data.verificationUrl, header)
            }
            activity is DocsVerifyListener -> {
                (activity as DocsVerifyListener).openLink(data.verificationUrl, header)
            }
            else -> {
                requireActivity().openBrowser(data.verificationUrl, header)
            }
        }
        // This runs after every branch, so the sheet closes once the link has been handed off.
        dismiss()
    }
}
