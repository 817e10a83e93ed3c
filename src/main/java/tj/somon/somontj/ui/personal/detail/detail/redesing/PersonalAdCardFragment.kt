/*
 * Shows the user's own advert card as a Compose screen and turns the view model's one-shot effects
 * into navigation to other activities and bottom sheets. The view model is built by the injected
 * factory from the arguments that newInstance writes. The screen renders the view model's state,
 * and handleState maps each Effect case to a launcher or a sheet. Screens started through
 * actionLauncher may hand back an advert id to publish, which chains into publishLauncher. Every
 * return path tells the host activity that data changed and reloads the card.
 */
package tj.somon.somontj.ui.personal.detail.detail.redesing

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.syverix.presentation.personal.statistics.PersonalStatisticsFragment
import com.aldenex.core.extensions.orDefault
import com.aldenex.theme.SyverixAppTheme
import javax.inject.Inject
import tj.somon.somontj.AppActivity
import tj.somon.somontj.EditAdActivity
import tj.somon.somontj.FreeRiseAdActivity
import tj.somon.somontj.PaidRiseAdvertActivity
import tj.somon.somontj.domain.entity.TariffEntity
import tj.somon.somontj.extension.launchReviewFlow
import tj.somon.somontj.presentation.pay.PublishAdvertActivity
import tj.somon.somontj.presentation.pay.PublishScreenOpenSource
import tj.somon.somontj.ui.detail.AdActivity
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateAdvertSheetFragment
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateStepSheetFragment
import tj.somon.somontj.ui.personal.detail.PersonalAdvertActivity
import tj.somon.somontj.ui.personal.detail.RemoveType
import tj.somon.somontj.ui.personal.detail.feedback.FeedbackManager

class PersonalAdCardFragment : Hilt_PersonalAdCardFragment<PersonalAdCardState, PersonalAdCardViewModel>() {

    @Inject
    lateinit var factory: PersonalAdCardViewModel.Factory
    @Inject
    lateinit var feedbackManager: FeedbackManager

    /**
     * The factory reads the arguments only when the view model is first created. A missing advert
     * id becomes -1, a missing slug becomes an empty string, and the history flag falls back to
     * the orDefault default.
     */
    override val viewModel: PersonalAdCardViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val advertId = (arguments?.getInt(ARG_ADVERT_ID)).orDefault(-1)
                val history = (arguments?.getBoolean(ARG_NEED_SHOW_HISTORY)).orDefault()
                // Android 13 and later use the typed getSerializable overload. Older versions use
                // the deprecated untyped call with a safe cast, so a stored value of another type
                // yields null instead of throwing.
                val tariff = arguments?.let { args ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        args.getSerializable(ARG_TARIFF_ENTITY, TariffEntity::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        args.getSerializable(ARG_TARIFF_ENTITY) as? TariffEntity
                    }
                }
                val slug = arguments?.getString(ARG_SLUG) ?: ""

                return factory.create(
                    advertId = advertId,
                    needShowHistory = history,
                    tariff = tariff,
                    slug = slug
                ) as T
            }
        }
    }

    /**
     * Registered as a property initializer because Activity Result launchers must be registered
     * before the fragment is started. The result code is ignored, so both success and cancel
     * trigger a reload.
     */
    private val publishLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            markDataChanged()
            viewModel.loadData()
        }

    /**
     * Shared by the detail, edit, publish, free-rise and paid-rise screens, so all of them return
     * through the same handling.
     */
    private val actionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            markDataChanged()
            // Both a missing result intent and a missing extra produce -1, which means a plain
            // reload. For example, if the editor returns 42, the publish screen opens for advert
            // 42 with source EDIT_AD. The reload is then deferred until publishLauncher reports
            // back.
            val needPublishAdId = it.data?.getIntExtra("net.syverix.jacars.EXTRA_NEED_PUBLISH_AD_ID", -1).orDefault(-1)
            if (needPublishAdId != -1) {
                publishLauncher.launch(
                    PublishAdvertActivity.createIntent(requireActivity(), needPublishAdId, PublishScreenOpenSource.EDIT_AD),
                )
            } else {
                viewModel.loadData()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            SyverixAppTheme {
                val state = viewModel.provideState().collectAsStateWithLifecycle()
                // The collected value is cast to UiState for rendering. UI events are passed
                // unchanged to the view model's processUIEvent.
                GeneralAdDetailScreen(
                    state = state.value as PersonalAdCardState.UiState,
                    onEvent = viewModel::processUIEvent
                )
            }
        }
    }

    override fun handleState(state: PersonalAdCardState) {
        // Delete and hide open the same deactivation sheet and differ only in RemoveType. Any
        // state that is not listed is ignored.
        when (state) {
            is PersonalAdCardState.Effect.Back -> backAfterPush()
            is PersonalAdCardState.Effect.ShowAdvert -> showAdvert(state.advertId)
            is PersonalAdCardState.Effect.EditAdvert -> editAdvert(state.advertId, state.needActivateAdvert)
            is PersonalAdCardState.Effect.DeleteAdvert -> showDeactivateAdvertSheetFragment(state.advertId, RemoveType.TYPE_REMOVE)
            is PersonalAdCardState.Effect.HideAdvert -> showDeactivateAdvertSheetFragment(state.advertId, RemoveType.TYPE_HIDE)
            is PersonalAdCardState.Effect.ShowStatistics -> showStatistics(state.advertId, state.title)
            is PersonalAdCardState.Effect.ShowTop -> showTop(state.advertId)
            is PersonalAdCardState.Effect.ShowPaid -> showPaid(state.advertId)
            is PersonalAdCardState.Effect.ShowFreeRise -> showFreeRise(state.advertId)
            is PersonalAdCardState.Effect.ShowPaidRise -> showPaidRise(state.advertId)
            else -> Unit
        }
    }

    private fun showAdvert(advertId: Int) {
        val intent = AdActivity.oldAdDetailScreenIntent(
            context = requireActivity(),
            advertId = advertId,
            isPersonal = true,
            recommbeSource = "",
            fromPushOrDeeplink = false,
        )
        // Launched for a result so that changes made in the opened advert screen trigger a reload
        // here.
        actionLauncher.launch(intent)
    }

    private fun editAdvert(advertId: Int, needActivateAdvert: Boolean) {
        val intent = Intent(requireActivity(), EditAdActivity::class.java).apply {
            putExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", advertId)
            putExtra("net.syverix.jacars.EXTRA_ACTIVATE_AD", needActivateAdvert)
        }
        // EXTRA_ACTIVATE_AD tells the editor whether it is activating the advert as well as
        // editing it.
        actionLauncher.launch(intent)
    }

    private fun showTop(advertId: Int) {
        actionLauncher.launch(
            PublishAdvertActivity.createIntent(
                context = requireActivity(),
                adId = advertId,
                screenOpenSource = PublishScreenOpenSource.DETAIL_AD,
            )
        )
    }

    /**
     * Builds the same intent as showTop, so both effects open the publish screen with source
     * DETAIL_AD.
     */
    private fun showPaid(advertId: Int) {
        actionLauncher.launch(
            PublishAdvertActivity.createIntent(
                context = requireActivity(),
                adId = advertId,
                screenOpenSource = PublishScreenOpenSource.DETAIL_AD,
            )
        )
    }

    private fun showFreeRise(advertId: Int) {
        val intent = Intent(requireActivity(), FreeRiseAdActivity::class.java).apply {
            putExtra("net.syverix.jacars.EXTRA_AD_ITEM_ID", advertId)
        }
        // Free rise passes only the advert id. Paid rise below uses the activity's own intent
        // builder instead.
        actionLauncher.launch(intent)
    }

    private fun showPaidRise(advertId: Int) {
        actionLauncher.launch(PaidRiseAdvertActivity.getStartIntent(requireActivity(), advertId))
    }

    private fun showStatistics(advertId: Int, title: String) {
        // The statistics dialog is shown on the parent fragment manager rather than through a
        // launcher. Closing it therefore neither marks data as changed nor reloads.
        PersonalStatisticsFragment.newInstance(advertId, title).show(parentFragmentManager)
    }

    override fun onBackPressed() {
        backAfterPush()
    }

    /**
     * If the host activity's intent carries a non-empty "extra_from_push_key", AppActivity is
     * started before finishing, so going back lands on the main screen instead of leaving the app.
     * Otherwise the activity simply finishes. Both the Back effect and the system back press use
     * this method.
     */
    private fun backAfterPush() {
        val extras = requireActivity().intent.extras
        if (extras != null &&
            !extras.getString("extra_from_push_key", "").isNullOrEmpty()
        ) {
            startActivity(AppActivity.startIntent(requireActivity()))
            requireActivity().finish()
        } else {
            requireActivity().finish()
        }
    }

    override fun onResume() {
        super.onResume()

        // Make the window accept touches again
        requireActivity().window.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    /**
     * The safe cast makes this a no-op when the fragment is hosted by an activity other than
     * PersonalAdvertActivity.
     */
    private fun markDataChanged() {
        (requireActivity() as? PersonalAdvertActivity)?.markDataChanged()
    }

    /**
     * Dismissing the first sheet and dismissing the follow-up step sheet (opened via onNextStep
     * with the chosen path) run the same sequence. That sequence is: possibly show the feedback
     * dialog, which may start the Play review flow on the activity; then mark data as changed;
     * then reload. The feedback step is skipped when the fragment no longer has a context.
     */
    private fun showDeactivateAdvertSheetFragment(advertId: Int, type: RemoveType) {
        DeactivateAdvertSheetFragment.show(
            fragmentManager = parentFragmentManager,
            advertId = advertId,
            removeType = type,
            onDismiss = {
                context?.let {
                    feedbackManager.showFeedbackDialogIfNeed(it, onLaunchPlayReview = {
                        activity.launchReviewFlow()
                    })
                }
                markDataChanged()
                viewModel.loadData()
            },
            onNextStep = { path ->
                DeactivateStepSheetFragment.show(
                    fragment = parentFragmentManager,
                    path = path,
                    onDismiss = {
                        context?.let {
                            feedbackManager.showFeedbackDialogIfNeed(it, onLaunchPlayReview = {
                                activity.launchReviewFlow()
                            })
                        }
                        markDataChanged()
                        viewModel.loadData()
                    },
                )
            },
        )
    }

    companion object {
        private const val ARG_ADVERT_ID = "net.syverix.jacars.advert_id"
        private const val ARG_NEED_SHOW_HISTORY = "net.syverix.jacars.history"
        private const val ARG_TARIFF_ENTITY = "net.syverix.jacars.tariff"
        private const val ARG_SLUG = "net.syverix.jacars.slug"

        /**
         * All four values, nulls included, are stored in the arguments bundle. The view model
         * factory reads them back and substitutes defaults for any that are missing.
         */
        fun newInstance(
            advertId: Int,
            needShowHistory: Boolean?,
            tariffEntity: TariffEntity?,
            slug: String?,
        ) =
            PersonalAdCardFragment().apply {
                arguments = bundleOf(
                    ARG_ADVERT_ID to advertId,
                    ARG_NEED_SHOW_HISTORY to needShowHistory,
                    ARG_TARIFF_ENTITY to tariffEntity,
                    ARG_SLUG to slug,
                )
            }
    }
}
