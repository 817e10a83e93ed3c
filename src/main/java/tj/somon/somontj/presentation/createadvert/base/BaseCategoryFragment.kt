/*
 * Base fragment for the category-picking steps of ad creation, acting as the view that a presenter
 * drives. A subclass passes its presenter the draft id, ad type and flags from the fragment
 * arguments through transitArgument. The presenter then fills the Groupie adapter and calls the
 * open methods, which either navigate through the Cicerone router or launch activities for a
 * result. The VIN scan returns through an activity-result launcher, which hands its result to the
 * callback saved by the latest openVinScreen call. openNextScreen picks the following step from
 * the ad type's slug and the all-categories flag.
 */
package tj.somon.somontj.presentation.createadvert.base

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.preference.PreferenceManager
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.github.terrakok.cicerone.Router
import com.syverix.presentation.vin.VinScannerActivity
import com.syverix.presentation.vin.images.util.VinDocuments
import com.syverix.presentation.vin.images.util.VinScannerArgs
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import net.syverix.jacars.R
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.CreateNewAdActivity
import tj.somon.somontj.Screens
import tj.somon.somontj.domain.DocsVerification
import tj.somon.somontj.domain.profile.ProfileCache
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.extension.openBrowser
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.ScreenMode
import tj.somon.somontj.model.advert.Slug
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.pay.docs.DocsVerificationSheetFragment
import tj.somon.somontj.presentation.pay.docs.DocsVerifyListener
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.BaseActivity
import tj.somon.somontj.ui.common.BaseFragment

abstract class BaseCategoryFragment : BaseFragment(), IBaseAdCategoryView, DocsVerifyListener {

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var settingsInteractor: SettingsInteractor

    /**
     * Filled from the settings load in onViewCreated and stays false until that load succeeds.
     */
    private var panoramaEnabled = false

    protected val groupAdapter = GroupieAdapter()

    /**
     * Used only as the launcher passed to openBrowser in openLink, and its result callback does
     * nothing.
     */
    private val docVerificationLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
    ) {}

    /**
     * Holds the callback from the most recent openVinScreen call and starts as a no-op, so a
     * result that arrives without a prior call goes nowhere.
     */
    private var onVinPicked: (VinDocuments?) -> Unit = {}

    private val vinLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // Scanned documents are stored in the result under their class name
            val key = VinDocuments::class.java.name
            // From API 33 the typed overload is used, and older versions use the deprecated
            // untyped lookup with a cast. Either way the value is null when the result has no data
            // or no such extra.
            val documents = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data?.getParcelableExtra(key, VinDocuments::class.java)
            } else {
                @Suppress("DEPRECATION")
                data?.getParcelableExtra<Parcelable>(key) as VinDocuments?
            }
            onVinPicked(documents)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setScreenTitle(getString(R.string.ad_suggest_title))
        (activity as? BaseActivity)?.showToolbar(true)
        // The subscription is tied to the fragment's lifetime, and a failed load is swallowed,
        // which leaves panoramaEnabled false.
        disposeOnDestroy(
            settingsInteractor.settings()
                .subscribeBy(
                    onSuccess = {
                        panoramaEnabled = it.panoramaEnabled
                    },
                    onError = {},
                ),
        )
    }

    /**
     * Returns early without arguments, so the presenter keeps its own defaults in that case.
     */
    protected fun transitArgument(presenter: IBaseAdCategoryPresenter<*>) {
        val arguments = arguments ?: return
        // Bundle.getInt gives 0 when the draft id key is absent.
        presenter.setDraftId(arguments.getInt("tj.somon.somontj.draft_item_id"))
        // The ad type is set only when its key is present, while both boolean flags fall back to
        // false.
        if (arguments.containsKey("tj.somon.somontj.ad_type")) {
            val adType = arguments.getSerializable("tj.somon.somontj.ad_type") as AdType
            presenter.setAdType(adType)
        }
        presenter.setEditMode(arguments.getBoolean("tj.somon.somontj.is_edit_mode", false))
        presenter.setIsFromAllCategories(arguments.getBoolean("tj.somon.somontj.is_from_all_categories", false))
    }

    protected fun setScreenTitle(title: String) {
        val activity = this.activity
        // Does nothing unless the host is a CreateNewAdActivity that is not finishing, so other
        // hosts keep their own title.
        if (activity == null || activity.isFinishing || activity !is CreateNewAdActivity) {
            return
        }
        activity.setScreenTitle(title)
    }

    private fun clearScreenMode() {
        val context = activity
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = prefs.edit()
        // Resets the stored screen mode to FEATURE and the feature index to 0 in the default
        // shared preferences.
        editor.putInt("tj.somon.somontj.screen_mode", ScreenMode.FEATURE.index).apply()
        editor.putInt("tj.somon.somontj.feature_index", 0).apply()
    }

    override fun setupCategoryListView(categoriesModels: List<Group>) {
        groupAdapter.update(categoriesModels)
    }

    override fun showErrorDialog(msg: String) {
        // Skips the dialog when the fragment is detached or the activity is finishing.
        if (activity != null && !requireActivity().isFinishing) {
            AlertDialogFactory.createDialog(requireActivity(), msg, "ok", null)
        }
    }

    override fun openImeiScreen(draftItemId: Int, type: AdType, isEditMode: Boolean) {
        router.navigateTo(Screens.AdImeiScreen(draftItemId, type, isEditMode))
    }

    override fun openVinScreen(
        draftItemId: Int,
        vinDocuments: VinDocuments,
        type: AdType,
        isEditMode: Boolean,
        isFromAllCategories: Boolean,
        onVinPicked: (VinDocuments?) -> Unit,
    ) {
        // The callback must be saved before launching, because vinLauncher reads this field when
        // the scanner returns.
        this.onVinPicked = onVinPicked
        vinLauncher.launch(
            VinScannerActivity.newInstance(
                requireContext(),
                VinScannerArgs(vinDocuments, isLocalChanges = false),
            ),
        )
    }

    override fun openSubCategoryScreen(categoryId: Int, draftItemId: Int, type: AdType?, isEditMode: Boolean, isFromAllCategories: Boolean) {
        router.navigateTo(Screens.AdSubCategoryScreen(categoryId, draftItemId, type, isEditMode, isFromAllCategories))
    }

    override fun openNextScreen(draftItemId: Int, type: AdType, category: Category, isEditMode: Boolean, isFromAllCategories: Boolean) {
        // The category event is logged only when creating a new ad. The user id is -1 when no
        // profile is cached.
        if (!isEditMode) {
            val profile = ProfileCache.getInstance().getProfile()
            val currentUserId = profile?.id ?: -1
            eventTracker.logEvent(Event.PostAdCategory(category.id, currentUserId))
        }
        // Only in edit mode is the saved screen mode and feature index reset.
        if (isEditMode) {
            clearScreenMode()
        }
        val slug = type.slug
        var screen: Screens.BaseAdScreen? = null
        // For example, an AUTO ad opened from all categories goes to the photo screen with that
        // flag set, and otherwise it goes to the price screen. A THINGS ad goes to the photo
        // screen or to the pair step screen in the same way.
        when (slug) {
            Slug.AUTO -> {
                screen = if (isFromAllCategories) {
                    Screens.AdAddPhotoScreen(draftItemId, type, isFromAllCategories = true)
                } else {
                    Screens.AdPriceScreen(draftItemId, type)
                }
            }
            Slug.REAL_ESTATE -> {
                screen = Screens.AdAddPhotoScreen(draftItemId, type)
            }

            Slug.JOBS -> {
                screen = if (isFromAllCategories) {
                    Screens.AdPairStepScreen(draftItemId, type, isEditMode, true)
                } else {
                    Screens.AdPriceScreen(draftItemId, type)
                }
            }
            Slug.SERVICES -> {
                screen = if (isFromAllCategories) {
                    Screens.AdPairStepScreen(draftItemId, type, isFromAllCategories = true)
                } else {
                    Screens.AdFinalStepScreen(draftItemId, type)
                }
            }
            Slug.THINGS -> {
                screen = if (isFromAllCategories) {
                    Screens.AdAddPhotoScreen(draftItemId, type, isFromAllCategories = true)
                } else {
                    Screens.AdPairStepScreen(draftItemId, type)
                }
            }
            else -> {}
        }
        // Slugs outside the five handled above leave screen null, so no navigation happens.
        if (screen != null) {
            router.navigateTo(screen)
        }
    }

    override fun openVerificationDialog(response: DocsVerification) {
        // The verification response travels to the sheet as its arguments bundle. The sheet is
        // shown in the child fragment manager, and this fragment implements DocsVerifyListener.
        DocsVerificationSheetFragment().apply {
            arguments = response.toBundle()
        }.show(childFragmentManager)
    }

    override fun openLink(url: String, params: Map<String, String>) {
        requireActivity().openBrowser(docVerificationLauncher, url, params)
    }
}
