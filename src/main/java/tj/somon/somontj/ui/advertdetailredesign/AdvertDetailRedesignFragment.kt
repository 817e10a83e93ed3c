/*
 * Hosts the Compose advert detail screen and carries out the one-off actions its view model asks
 * for. The view model emits a single stream of state objects: ScreenContent keeps only the UiState
 * values to render, and handleState reacts to the Effect values by opening activities, sheets,
 * dialogs, toasts and other fragments. Login, CV and chat effects go through activity-result
 * launchers, and a successful result is fed back to the view model as an event so the interrupted
 * action can run again. Starting a chat needs a Firebase user, so a chat token is fetched while
 * the fragment is started and kept in a field for tryToStartChat.
 */
package tj.somon.somontj.ui.advertdetailredesign

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.firebase.auth.FirebaseAuth
import com.syverix.advert.review.presentation.ReviewFlowFragment
import com.syverix.advertreviews.ui.AdvertReviewsFragment
import com.syverix.core.providers.SystemProvider
import com.syverix.presentation.emongolia.EmongoliaAuthSheetFragment
import com.syverix.presentation.simulardeals.SimilarDealsFragment
import com.syverix.presentation.statistic.RealEstateStatisticFragment
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import net.syverix.jacars.R
import timber.log.Timber
import tj.somon.somontj.model.AppCustomization
import tj.somon.somontj.model.helpers.FormatHelper
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.presentation.pay.docs.DocsVerificationSheetFragment
import tj.somon.somontj.ui.advertdetailredesign.AdvertDetailRedesignState.Effect
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.ContactChannelType
import tj.somon.somontj.ui.creditapplication.CreditApplicationBottomSheet
import tj.somon.somontj.ui.detail.AdActivity
import tj.somon.somontj.ui.detail.AdChanges
import tj.somon.somontj.ui.detail.ClaimBottomSheetFragment
import tj.somon.somontj.ui.detail.CustomerChatOpener
import tj.somon.somontj.ui.detail.cv.MetaData
import tj.somon.somontj.ui.detail.cv.SendCVActivity
import tj.somon.somontj.ui.listing.author.AuthorNavigator
import tj.somon.somontj.ui.listing.survey.ListingSurveySheetFragment
import tj.somon.somontj.ui.login.LogInActivity
import tj.somon.somontj.utils.ChatTokenRetriever

/**
 * Hilt injects this fragment's fields before the view model is first created, so the lazily built
 * view model can rely on the injected factory.
 */
@AndroidEntryPoint
class AdvertDetailRedesignFragment :
    Hilt_AdvertDetailRedesignFragment<AdvertDetailRedesignState, AdvertDetailRedesignViewModel>() {

    @Inject
    lateinit var factory: AdvertDetailRedesignViewModel.Factory

    /**
     * Built lazily from the fragment arguments written by newInstance. Missing arguments fall back
     * to advert id -1, preview false, and whatever getType returns for a null experiment string.
     */
    override val viewModel: AdvertDetailRedesignViewModel by viewModels {
        object : ViewModelProvider.Factory {
            /**
             * The cast is unchecked because the factory always returns its own view model type,
             * whatever model class is requested.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = (
                factory.create(
                    arguments?.getInt("arg_advert_id") ?: -1,
                    arguments?.getBoolean("arg_is_preview") ?: false,
                    AdvertDetailRemoteConfigType.getType(arguments?.getString("arg_experiment_type"))
                ) as T
            )
        }
    }


    @Inject
    lateinit var systemProvider: SystemProvider

    @Inject
    lateinit var prefManager: PrefManager

    @Inject
    lateinit var commonRepository: CommonRepository

    @Inject
    lateinit var authorNavigator: AuthorNavigator

    /**
     * Holds the token saved by chatTokenRetriever and stays null until the first save. While it is
     * null, a signed-out or anonymous user cannot start a chat.
     */
    private var chatToken: String? = null
    /**
     * Replaced on every OnStartChat effect, so the asynchronous sign-in callback opens the most
     * recent chat request.
     */
    private var chatOpener: CustomerChatOpener? = null
    /**
     * Assigned in onCreate, which runs before onStart and onStop, the only other places that use
     * it.
     */
    private lateinit var chatTokenRetriever: ChatTokenRetriever
    /**
     * Becomes true only after a real pause, so the first onResume after creation does not trigger
     * a new-messages check.
     */
    private var wasPaused = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The anonymous subclass writes each saved token into the fragment's chatToken field.
        chatTokenRetriever = object : ChatTokenRetriever(commonRepository) {
            override fun onChatTokenSaved(chatToken: String) {
                this@AdvertDetailRedesignFragment.chatToken = chatToken
            }
        }
        // Registered with this fragment as the lifecycle owner on the parent manager, the same
        // manager the review dialog is shown on in OpenReviewFlow.
        parentFragmentManager.setFragmentResultListener("review_flow_dismissed", this) { _, _ ->
            viewModel.processUIEvent(AdvertDetailRedesignEvent.OnReviewFlowDismissed)
        }
    }

    @Composable
    override fun ScreenContent() {
        SyverixAppTheme {
            // filterIsInstance drops Effect emissions, so only UiState values reach the screen. A
            // default UiState is shown until the first real emission arrives.
            val state = viewModel.provideState()
                .filterIsInstance<AdvertDetailRedesignState.UiState>()
                .collectAsStateWithLifecycle(AdvertDetailRedesignState.UiState())
                .value
            // Every UI interaction goes back through processUIEvent, so the screen itself holds no
            // navigation logic.
            AdvertDetailRedesignScreen(state, viewModel::processUIEvent, viewModel.feedAd, viewModel.bannerAdView)
        }
    }

    override fun onResume() {
        super.onResume()
        // For example, the sequence pause, resume, pause, resume sends two checks, while a fresh
        // create and resume sends none.
        if (wasPaused) {
            viewModel.processUIEvent(AdvertDetailRedesignEvent.OnNewMessagesCheck)
            wasPaused = false
        }
    }

    override fun onPause() {
        super.onPause()
        wasPaused = true
    }

    /**
     * Launchers are registered as property initializers, so registration happens while the
     * fragment is being constructed. That is before it is created, as the activity-result API
     * requires.
     */
    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->

        if (result.resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK triggers a refresh. A cancelled login leaves the current state as it
            // is.
            viewModel.processUIEvent(AdvertDetailRedesignEvent.Refresh)
        }
    }

    private val loginBeforeChatLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->

        if (result.resultCode == Activity.RESULT_OK) {
            // After login succeeds, the chat contact click is sent again so the chat flow resumes
            // where it stopped.
            viewModel.processUIEvent(AdvertDetailRedesignEvent.OnContactClick(ContactChannelType.CHAT))
        }
    }

    private val loginBeforeCvLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->

        if (result.resultCode == Activity.RESULT_OK) {
            // After login succeeds, the CV contact click is sent again.
            viewModel.processUIEvent(AdvertDetailRedesignEvent.OnContactClick(ContactChannelType.CV))
        }
    }

    private val loginBeforeWritingInitialMessageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->

        if (result.resultCode == Activity.RESULT_OK) {
            // The view model gets a dedicated event here rather than a repeated click, so it can
            // continue the pending seller question.
            viewModel.processUIEvent(AdvertDetailRedesignEvent.OnAskSellerQuestionLoginResult)
        }
    }

    // Picks up favorite changes made on an opened recommendation
    private val adDetailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            (result.data
                ?.getBundleExtra("extra_ad_changes")
                ?.let { bundle ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // On API 33 and above the typed getParcelable is used. Older versions use
                        // the deprecated untyped call with the same key. If the bundle or parcel
                        // is missing, no event is sent.
                        bundle.getParcelable(AdChanges::class.java.name, AdChanges::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<AdChanges>(AdChanges::class.java.name)
                    }
                })
                ?.let { changes ->
                    viewModel.processUIEvent(
                        AdvertDetailRedesignEvent.OnRecommendationUpdateFavorite(changes.id, changes.isFavorite),
                    )
                }
        }
    }

    /**
     * Each Effect maps to a single UI action. UiState values and effects not listed here fall
     * through to else and do nothing.
     */
    override fun handleState(state: AdvertDetailRedesignState) {
        when (state) {
            is Effect.ShowListingSurvey -> ListingSurveySheetFragment.tryToShow(
                fragmentManager = parentFragmentManager,
                path = convertSurveySlugToPath(state.askWireSurveySlug),
                isSurveyNeedShow = !prefManager.isAskWireSurveyComplete(),
                onSuccessCompleteListener = { prefManager.saveAskWireSurveyComplete() },
                interval = 0,
            )

            is Effect.ShowRealEstateStatistic ->
                RealEstateStatisticFragment.newInstance(state.advertId)
                    .apply {
                        // Closing the statistics sheet asks the view model for the listing survey,
                        // so the survey follows the sheet.
                        setOnDismissActionLister {
                            viewModel.processUIEvent(AdvertDetailRedesignEvent.OnListingSurvey)
                        }
                    }
                    .show(parentFragmentManager)

            is Effect.ShowSimilarDeals ->
                SimilarDealsFragment.newInstance(state.advertId, state.coordinates)
                    .apply {
                        // Closing the similar-deals sheet chains to the listing survey in the same
                        // way.
                        setOnDismissActionLister {
                            viewModel.processUIEvent(AdvertDetailRedesignEvent.OnListingSurvey)
                        }
                    }
                    .show(parentFragmentManager)

            // This finishes the whole host activity, not just this fragment.
            Effect.OnBackPressed -> {
                requireActivity().finish()
            }

            is Effect.ShowComplainBottomDialog -> {
                // The claim and reason chosen in the sheet are passed back to the view model to be
                // sent.
                val sheet = ClaimBottomSheetFragment.newInstance(state.reports).apply {
                    setResultListener { claim, reason ->
                        viewModel.processUIEvent(AdvertDetailRedesignEvent.OnComplainSend(claim, reason))
                    }
                }
                sheet.show(parentFragmentManager)
            }

            Effect.ShowSendComplainSuccessDialog -> {
                // Themed with myDialog and cancelable. The button only dismisses the dialog and
                // returns null-safely when no dialog is passed.
                val builder = AlertDialog.Builder(requireContext(), R.style.myDialog)
                builder.setTitle(R.string.report_success_dialog_title)
                builder.setMessage(getString(R.string.report_success_dialog_message))
                builder.setCancelable(true)
                builder.setPositiveButton(
                    getString(R.string.report_success_dialog_btn),
                    dialogInterface@{ dialog, _ ->
                        (dialog ?: return@dialogInterface).dismiss()
                    },
                )
                builder.show()
            }

            is Effect.OnShareAdvert -> {
                // Plain-text share of the advert link, shown through a chooser titled with the
                // send string.
                val shareIntent = Intent(Intent.ACTION_SEND)
                    .putExtra(Intent.EXTRA_TEXT, state.shareLink)
                    .setType("text/plain")

                startActivity(Intent.createChooser(shareIntent, getString(R.string.send)))
            }

            is Effect.OpenAdvertDetail -> {
                // Launched through adDetailLauncher so that a favorite change made on the opened
                // advert comes back here.
                adDetailLauncher.launch(
                    AdActivity.advertDetailIntent(requireContext(), state.advertId),
                )
            }

            is Effect.ShowAdvertAuthorDetail ->
                startActivity(
                    authorNavigator.getStartIntent(
                        requireContext(),
                        state.authorId,
                        state.authorName.orEmpty()
                    )
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )

            is Effect.OnContactCall -> {
                // The number is formatted before being put in a tel: URI. ACTION_DIAL only opens
                // the dialer and does not place the call.
                val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + FormatHelper.formatPhoneNumber(state.phone)))
                startActivity(callIntent)
            }
            is Effect.OnContactWhatsapp -> {
                // WhatsApp handling is left entirely to systemProvider.
                systemProvider.handleWhatsappClick(state.phone)
            }
            is Effect.OnContactCV -> {
                // The rubric id travels as MetaData together with the advert id.
                startActivity(
                    SendCVActivity.getStartIntent(
                        requireContext(),
                        state.advertId,
                        MetaData(state.rubricId),
                    ),
                )
            }

            // Each auth effect uses its own launcher, so a successful login resumes the right
            // action: refresh, CV or chat.
            Effect.ShowAuthScreen ->
                loginLauncher.launch(LogInActivity.getStartIntent(requireContext()))

            Effect.ShowAuthBeforeSendCVScreen ->
                loginBeforeCvLauncher.launch(LogInActivity.getStartIntent(requireContext()))

            Effect.ShowAuthBeforeChatScreen ->
                loginBeforeChatLauncher.launch(LogInActivity.getStartIntent(requireContext()))

            is Effect.OnStartChat -> {
                // The opener is stored before sign-in because tryToStartChat may start it later,
                // from an asynchronous callback.
                chatOpener = CustomerChatOpener(requireActivity(), state.profile, state.chatData, state.initialMessage)
                tryToStartChat()
            }

            is Effect.ShowVerificationDialog -> {
                // Shown on the child manager, with its arguments taken from the effect's data
                // bundle.
                DocsVerificationSheetFragment()
                    .apply { arguments = state.data.toBundle() }
                    .show(childFragmentManager)
            }

            is Effect.ShowEMongoliaSignIn -> {
                // The tag check stops a repeated effect from stacking a second sign-in sheet.
                if (parentFragmentManager.findFragmentByTag("emongolia_auth") == null) {
                    EmongoliaAuthSheetFragment.getInstance()
                        .show(parentFragmentManager, "emongolia_auth")
                }
            }

            is Effect.ShowAuthBeforeSendInitialMessage ->
                loginBeforeWritingInitialMessageLauncher.launch(LogInActivity.getStartIntent(requireContext()))

            is Effect.FavoriteChangedResult -> {
                // The activity result carries this advert's favorite change to whichever screen
                // launched it, in the same bundle format that adDetailLauncher reads.
                val bundle = AdChanges(state.advertId, state.state).toBundle()
                val intent = Intent().putExtra("extra_ad_changes", bundle)
                requireActivity().setResult(Activity.RESULT_OK, intent)
            }

            is Effect.ShowCreditLinkError -> {
                // Uses a fixed English message rather than a string resource.
                Toast.makeText(
                    requireActivity(),
                    "Loading failed",
                    Toast.LENGTH_SHORT,
                ).show()
            }

            is Effect.ShowTranslationError -> {
                // The message text comes straight from the effect.
                val message = state.message
                Toast.makeText(
                    requireActivity(),
                    message,
                    Toast.LENGTH_SHORT,
                ).show()
            }

            is Effect.OpenCreditLink -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(state.creditLink))
                // NEW_TASK lets the browser or handling app open the credit link in its own task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }

            is Effect.OpenCreditApplication -> {
                // Shown on the child manager with a fixed tag, identified by advert and bank code.
                CreditApplicationBottomSheet
                    .newInstance(
                        advertId = state.advertId,
                        bankCode = state.bankCode,
                    )
                    .show(childFragmentManager, "CreditApplicationBottomSheet")
            }

            is Effect.OpenReviewFlow -> {
                // Shown on the parent manager, where the review_flow_dismissed listener from
                // onCreate is registered.
                ReviewFlowFragment.showReviewDialog(parentFragmentManager, state.leadId)
            }

            is Effect.OpenAdvertReviews -> {
                // The reviews screen replaces the parent's fragment_container and is added to the
                // back stack, so Back returns here. It receives the stored access token, language
                // and server address.
                val accessToken = prefManager.token()
                parentFragmentManager.beginTransaction()
                    .replace(
                        R.id.fragment_container,
                        AdvertReviewsFragment.newInstance(
                            advertId = state.advertId,
                            token = accessToken,
                            lang = prefManager.getLanguage(),
                            serverAddress = AppCustomization.getServerAddress(),
                        ),
                    )
                    .addToBackStack(null)
                    .commit()
            }

            else -> Unit
        }
    }

    /**
     * Builds the survey path from the language and slug. For example, slug "abc" with language
     * "ru" gives "/ru/api/surveys/abc/", and an empty language gives "/api/surveys/abc/". A null
     * or empty slug returns "".
     */
    private fun convertSurveySlugToPath(slug: String?): String {
        if (slug.isNullOrEmpty()) return ""
        val pathSegment = AppCustomization.getLanguage(prefManager)
            .let { language -> if (language.isEmpty()) "" else "/$language" }
            .plus("/api/surveys/")
            .plus(slug)
            .plus("/")

        return pathSegment
    }

    override fun onStart() {
        super.onStart()
        // The token retriever runs only between onStart and onStop.
        chatTokenRetriever.start()
    }

    override fun onStop() {
        super.onStop()
        chatTokenRetriever.stop()
    }

    /**
     * A signed-in, non-anonymous user opens the chat at once. Otherwise the stored custom token is
     * used to sign in, and the chat opens only if that sign-in succeeds. With no token or a failed
     * sign-in, nothing happens.
     */
    private fun tryToStartChat() {
        val auth = FirebaseAuth.getInstance()
        val user = auth.currentUser
        if (user == null || user.isAnonymous) {
            val chatToken = chatToken
            if (chatToken != null) {
                auth.signInWithCustomToken(chatToken)
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            Timber.w("Firebase auth successfully")
                            chatOpener?.start()
                        }
                    }
            }
        } else {
            chatOpener?.start()
        }
    }

    companion object {

        /**
         * Writes the same three argument keys that the view model factory reads.
         */
        fun newInstance(
            advertId: Int,
            isPreview: Boolean,
            experimentType: String?,
        ): AdvertDetailRedesignFragment {
            return AdvertDetailRedesignFragment().apply {
                arguments = Bundle().apply {
                    putInt("arg_advert_id", advertId)
                    putBoolean("arg_is_preview", isPreview)
                    putString("arg_experiment_type", experimentType)
                }
            }
        }
    }
}
