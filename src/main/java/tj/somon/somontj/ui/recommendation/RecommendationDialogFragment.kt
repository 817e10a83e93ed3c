/*
 * Shows recommendations in a full-screen Compose dialog and turns the view model's states into
 * navigation. RecommendationScreen renders each UiState and sends user events to the view model.
 * The view model answers with Effect states, which handleState turns into screen launches,
 * dismissal or an info sheet. Results from the ad detail and login activities go back to the view
 * model as events, closing the loop. The launchers are registered as fields because registration
 * must happen before the fragment is created.
 */
package tj.somon.somontj.ui.recommendation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.syverix.presentation.emongolia.EmongoliaInfoSheetFragment
import com.aldenex.extensions.lazyViewModel
import com.aldenex.theme.SyverixAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.syverix.jacars.R
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.interactor.toAdItemAndSave
import tj.somon.somontj.presentation.AppLauncher
import tj.somon.somontj.ui.detail.AdActivity
import tj.somon.somontj.ui.detail.AdChanges
import tj.somon.somontj.ui.listing.author.AuthorNavigator
import tj.somon.somontj.ui.login.LogInActivity

@AndroidEntryPoint
class RecommendationDialogFragment :
    Hilt_RecommendationDialogFragment<RecommendationState, RecommendationViewModel>() {

    @Inject
    lateinit var factory: RecommendationViewModel.Factory

    @Inject
    lateinit var authorNavigator: AuthorNavigator

    @Inject
    lateinit var appLauncher: AppLauncher

    override val viewModel: RecommendationViewModel by lazyViewModel { factory.create() }

    /**
     * On RESULT_OK it always sends OnViewed first. It then forwards the favorite flag and id from
     * the AdChanges parcel, which sits under its class name inside the "extra_ad_changes" bundle,
     * without asking for a recommendation update. A missing bundle or parcel stops it after
     * OnViewed.
     */
    private val adDetailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.processUIEvent(RecommendationEvent.OnViewed)
                val bundle = result.data?.getBundleExtra("extra_ad_changes") ?: return@registerForActivityResult
                // API 33 and above use the typed getParcelable overload, and older releases fall
                // back to the deprecated untyped one.
                val adChanges = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(AdChanges::class.java.name, AdChanges::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<AdChanges>(AdChanges::class.java.name)
                }
                adChanges ?: return@registerForActivityResult
                viewModel.processUIEvent(RecommendationEvent.OnFavoriteChanged(adChanges.isFavorite, adChanges.id, false))
            }
        }

    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The id falls back to -1 when there is no data or extra, so -1 means no ad.
            val id = it.data?.getIntExtra("EXTRA_AD_ITEM_IDS", -1) ?: -1
            // Only an OK result with a real id marks the ad favorite and requests a recommendation
            // update. Any other outcome, such as a cancelled login, refreshes the screen instead.
            if (it.resultCode == Activity.RESULT_OK && id != -1) {
                viewModel.processUIEvent(RecommendationEvent.OnFavoriteChanged(state = true, id = id, isUpdateRecommendation = true))
                return@registerForActivityResult
            }
            viewModel.processUIEvent(RecommendationEvent.RefreshScreen)
        }

    override fun handleState(state: RecommendationState) {
        // UiState needs no action here because the Compose content in onCreateView renders it.
        when (state) {
            is RecommendationState.Effect.OpenAd -> opedAd(state.ad)
            is RecommendationState.UiState -> {}
            is RecommendationState.Effect.OpenLogin -> openLogin(state.ad)
            RecommendationState.Effect.OpenHomeScreen -> {
                // The dialog is dismissed before the app is started with argument 0.
                dismiss()
                appLauncher.startApp(0)
            }
            is RecommendationState.Effect.OpenAuthorScreen -> openAuthor(state.id, state.name)
            is RecommendationState.Effect.OpenEmongoliaInfo -> EmongoliaInfoSheetFragment.getInstance(state.emongoliaInfo)
                .show(childFragmentManager, EmongoliaInfoSheetFragment::class.java.simpleName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, to take effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                SyverixAppTheme {
                    // Collection runs only while the lifecycle is at least STARTED.
                    val state by viewModel.provideState().collectAsStateWithLifecycle()
                    RecommendationScreen(
                        state as RecommendationState.UiState,
                        onEvent = viewModel::processUIEvent
                    )
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun opedAd(ad: LiteAd) {
        // The value returned by toAdItemAndSave is discarded, hence the CheckResult suppression.
        ad.toAdItemAndSave()
        with(requireContext()) {
            // Launching through adDetailLauncher routes the detail screen's result back to its
            // callback.
            adDetailLauncher.launch(
                AdActivity.advertDetailIntent(
                    context = this,
                    advertId = ad.id,
                    recommbeSource = ad.recombeeSource
                )
            )
        }
    }

    private fun openLogin(ad: LiteAd) {
        // loginLauncher's callback reads EXTRA_AD_ITEM_IDS from the returned intent.
        loginLauncher.launch(LogInActivity.getStartIntent(requireContext(), ad.id))
    }

    private fun openAuthor(id: Int, name: String) {
        // The author screen is started with FLAG_ACTIVITY_NEW_TASK through plain startActivity, so
        // no result returns here.
        startActivity(
            authorNavigator.getStartIntent(
                context = requireContext(),
                authorId = id,
                authorName = name
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    companion object {
        fun showRecommendationDialog(fragmentManager: FragmentManager) {
            // The tag is the simple class name.
            RecommendationDialogFragment().show(fragmentManager, RecommendationDialogFragment::class.java.simpleName)
        }
    }

}
