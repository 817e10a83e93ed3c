/*
 * Shows a splash screen while device info is validated, then swaps the navigation root to the main
 * flow. The launch options written by create are read back through the bundle delegates and passed
 * on unchanged to the main flow screen. Once the view exists, a validation subscription starts. On
 * completion, token sending is enabled, a token resend is scheduled and the root screen is
 * replaced. On error, the message is shown in the error text view and the fragment stays on the
 * splash screen.
 */
package tj.somon.somontj.ui.launch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.sentry.Breadcrumb
import java.time.Duration
import javax.inject.Inject
import net.syverix.jacars.R
import tj.somon.somontj.Screens
import tj.somon.somontj.cloudMessaging.PushTokenUploadWorker
import tj.somon.somontj.databinding.FragmentSpashBinding
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel
import tj.somon.somontj.extension.BundleExtractorDelegate
import tj.somon.somontj.helper.ErrorHandling
import tj.somon.somontj.model.interactor.launch.DeviceInteractor
import tj.somon.somontj.model.system.PrefManager

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {

    @Inject
    lateinit var deviceInteractor: DeviceInteractor

    @Inject
    lateinit var prefManager: PrefManager

    @Inject
    lateinit var router: Router

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    private var binding: FragmentSpashBinding? = null

    /**
     * Holds the one running validation subscription so onDestroyView can dispose it.
     */
    private var validationDisposable: Disposable? = null

    // Each argument falls back to its default when missing and must have the expected type
    private val savedSearch: Boolean by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("net.syverix.jacars.EXTRA_SHOW_SEARCH") ?: false
        value as? Boolean
            ?: throw ClassCastException("Property net.syverix.jacars.EXTRA_SHOW_SEARCH has different class type")
    }
    /**
     * A missing id reads as -1.
     */
    private val savedSearchId: Long by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("net.syverix.jacars.EXTRA_SEARCH_ID") ?: -1L
        value as? Long
            ?: throw ClassCastException("Property net.syverix.jacars.EXTRA_SEARCH_ID has different class type")
    }
    /**
     * When create was given a null model, bundle lookup yields null and the elvis turns it into
     * SavedSearchModel.EMPTY.
     */
    private val savedSearchModel: SavedSearchModel by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("net.syverix.jacars.EXTRA_SEARCH_MODEL") ?: SavedSearchModel.EMPTY
        value as? SavedSearchModel
            ?: throw ClassCastException("Property net.syverix.jacars.EXTRA_SEARCH_MODEL has different class type")
    }
    /**
     * A missing tab reads as -1.
     */
    private val tab: Int by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("net.syverix.jacars.EXTRA_LAUNCH_TAB") ?: -1
        value as? Int
            ?: throw ClassCastException("Property net.syverix.jacars.EXTRA_LAUNCH_TAB has different class type")
    }

    companion object {
        fun create(
            savedSearch: Boolean,
            savedSearchId: Long,
            savedSearchModel: SavedSearchModel?,
            tab: Int
        ): SplashFragment =
            SplashFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("net.syverix.jacars.EXTRA_SHOW_SEARCH", savedSearch)
                    putLong("net.syverix.jacars.EXTRA_SEARCH_ID", savedSearchId)
                    // A null savedSearchModel is stored as-is and later read back as
                    // SavedSearchModel.EMPTY.
                    putSerializable("net.syverix.jacars.EXTRA_SEARCH_MODEL", savedSearchModel)
                    putInt("net.syverix.jacars.EXTRA_LAUNCH_TAB", tab)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSpashBinding.inflate(inflater)
        // The non-null assertion holds because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view starts a new validation.
        validateStartRequirements()
    }

    /**
     * After the superclass handling, the router leaves this screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        router.exit()
    }

    override fun onDestroyView() {
        // Disposing first stops validation callbacks from reaching a view that is being torn down.
        validationDisposable?.dispose()
        validationDisposable = null
        binding = null
        super.onDestroyView()
    }

    fun showError(string: String) {
        // Safe calls make this a no-op when no view exists.
        binding?.tvError?.text = string;
    }

    private fun startWorking() {
        val breadcrumb = Breadcrumb.transaction("startWorking")
        ErrorHandling.addBreadcrumb(breadcrumb)
        // Token sending is enabled before the resend below is scheduled, with a 10 second
        // Duration.
        prefManager.enableTokenSending();
        PushTokenUploadWorker.resendToken(Duration.ofSeconds(10))
        startApplication()
    }

    private fun startApplication() {
        val breadcrumb = Breadcrumb.transaction("startApplication")
        ErrorHandling.addBreadcrumb(breadcrumb)
        // A new root replaces the navigation stack, so going back does not return to the splash
        // screen.
        router.newRootScreen(Screens.MainFlow(tab, savedSearch, savedSearchId, savedSearchModel))
        // After this, any read of the launch keys from arguments finds them missing, and the
        // delegates fall back to their defaults.
        arguments?.clear()
    }

    private fun validateStartRequirements() {
        val breadcrumb = Breadcrumb.transaction("validateStartRequirements")
        ErrorHandling.addBreadcrumb(breadcrumb)

        // Only onComplete moves on; an error leaves the user on the splash screen with the error
        // text. The text is the timeout string, a newline, and the throwable's message.
        validationDisposable = deviceInteractor.validateDeviceInfo()
            .subscribeBy(
                onError = { t ->
                    showError(getString(R.string.error_message_socket_timeout) + "\n" + t.message)
                    ErrorHandling.handleWarningException(t)
                },
                onComplete = {
                    startWorking()
                }
            )
    }
}
