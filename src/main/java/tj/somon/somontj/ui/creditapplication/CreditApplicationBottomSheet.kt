/*
 * Shows the credit application as a Compose screen inside a fully expanded bottom sheet.
 * newInstance stores the advert id and bank code as arguments. On first use, the view model is
 * built from them, from the current language, from localized error strings and from a repository
 * over a Ktor client created here, and it is sent LoadForm right away. The client takes its
 * engine, base URL and Authorization header from the injected fields. Those fields are set on
 * attach, so the view model must not be read before the fragment is attached.
 */
package tj.somon.somontj.ui.creditapplication

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.aldenex.theme.SyverixAppTheme
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syverix.core.network.providers.LanguageProvider
import com.syverix.core.network.providers.ServerAddressProvider
import com.syverix.core.network.providers.TokenProvider
import com.syverix.creditapplication.data.di.createCreditApplicationRepository
import com.syverix.creditapplication.ui.CreditApplicationEvent
import com.syverix.creditapplication.ui.CreditApplicationScreen
import com.syverix.creditapplication.ui.CreditApplicationStrings
import com.syverix.creditapplication.ui.CreditApplicationViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import net.syverix.jacars.R
import okhttp3.OkHttpClient
import javax.inject.Inject

/**
 * Host of the bank credit application (calculator, then contacts) for one advert and bank. The
 * form and the submission go through its own Ktor client on the app's OkHttpClient.
 */
@AndroidEntryPoint
class CreditApplicationBottomSheet : Hilt_CreditApplicationBottomSheet() {

    /**
     * Hilt fills these lateinit fields on attach; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var okHttpClient: OkHttpClient

    @Inject
    lateinit var serverAddressProvider: ServerAddressProvider

    @Inject
    lateinit var tokenProvider: TokenProvider

    @Inject
    lateinit var languageProvider: LanguageProvider

    /**
     * The initializer runs only when this fragment's ViewModelStore has no
     * CreditApplicationViewModel yet. As a result, the repository and its HTTP client are built
     * once per view-model lifetime and survive configuration changes, and the arguments, strings
     * and language are read only at that moment.
     */
    private val viewModel: CreditApplicationViewModel by viewModels {
        viewModelFactory {
            initializer {
                // Throws IllegalStateException when no arguments bundle was set, for example if
                // the sheet was not created through newInstance.
                val args = requireArguments()
                // A missing bank code becomes an empty string and a missing advert id becomes 0,
                // since Bundle.getInt defaults to 0. LoadForm is sent here, so loading starts as
                // soon as the view model exists.
                CreditApplicationViewModel(
                    repository = createCreditApplicationRepository(isDebug = false, httpClient = createHttpClient()),
                    strings = CreditApplicationStrings(
                        loadingErrorTitle = getString(R.string.common_error_title),
                        loadingErrorDescription = getString(R.string.common_error_description),
                        loadingErrorRetryButton = getString(R.string.common_error_btn),
                        fallbackErrorTitle = getString(R.string.common_error_title),
                        fallbackErrorSubtitle = getString(R.string.common_error_description),
                        fallbackCloseButton = getString(R.string.close),
                    ),
                    bankCode = args.getString(ARG_BANK_CODE).orEmpty(),
                    advertId = args.getInt(ARG_ADVERT_ID),
                    lang = languageProvider.language,
                ).apply { onEvent(CreditApplicationEvent.LoadForm) }
            }
        }
    }

    private fun createHttpClient(): HttpClient = HttpClient(OkHttp) {
        // preconfigured makes Ktor use the injected OkHttpClient rather than building a client of
        // its own.
        engine { preconfigured = okHttpClient }
        install(ContentNegotiation) {
            // ignoreUnknownKeys lets responses carry fields the models lack. explicitNulls = false
            // leaves null properties out of request bodies and reads absent keys as null for
            // nullable properties without a default.
            json(Json { ignoreUnknownKeys = true; explicitNulls = false })
        }
        // The defaultRequest block runs for each request, so the server address and token are read
        // per request, not once when the client is built.
        defaultRequest {
            url(serverAddressProvider.serverAddress)
            // A null or empty token sends no Authorization header; otherwise the header is the
            // word Token, a space and the value, e.g. abc becomes Token abc.
            tokenProvider.token?.takeIf { it.isNotEmpty() }?.let { header(HttpHeaders.Authorization, "Token $it") }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle owner is destroyed, not merely
        // when the view is detached from the window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            SyverixAppTheme {
                // Back navigation from the screen dismisses the sheet; the lazy viewModel is first
                // read here, during the first composition.
                CreditApplicationScreen(viewModel = viewModel, onNavigateBack = { dismiss() })
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With the sheet opened expanded and the collapsed state skipped, dragging down from full
        // height hides the sheet instead of stopping halfway.
        dialog.behavior.skipCollapsed = true
        // The sheet's container view is looked up only once the dialog is shown; its background is
        // replaced, and clipToOutline makes the content follow that background's outline.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundResource(R.drawable.bg_sheet)
            bottomSheet?.clipToOutline = true
        }
        return dialog
    }

    companion object {
        private const val ARG_ADVERT_ID = "advert_id"
        private const val ARG_BANK_CODE = "bank_code"

        fun newInstance(advertId: Int, bankCode: String): CreditApplicationBottomSheet =
            CreditApplicationBottomSheet().apply {
                // Values are kept in the arguments bundle, which is restored when the system
                // re-creates the fragment through its no-argument constructor.
                arguments = bundleOf(ARG_ADVERT_ID to advertId, ARG_BANK_CODE to bankCode)
            }
    }
}
