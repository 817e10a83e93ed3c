/*
 * Defines the navigation screens used by the Cicerone router, grouped as nested types of one
 * object. Each FragmentScreen keeps its constructor arguments and forwards them to the target
 * fragment's factory method only when the router calls createFragment. The two ActivityScreens
 * build an Intent from a Context instead. The ad-creation steps extend BaseAdScreen, which holds
 * the draft id, the advert type and the edit flag that every step passes on. Screens without
 * arguments are singleton objects. Screens with arguments are data classes, which compare by
 * value, or plain classes, which compare by identity.
 */
package tj.somon.somontj

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.syverix.advert.review.presentation.ReviewFlowFragment
import com.syverix.advertreviews.ui.AdvertReviewsFragment
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationFlowFragment
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationScreenArgs

import tj.somon.somontj.domain.favorites.searches.SavedSearchModel
import tj.somon.somontj.model.Suggested
import tj.somon.somontj.model.ViewType
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.newproject.presentation.NewCategoriesFlowFragment
import tj.somon.somontj.newproject.presentation.NewCategoriesStartType
import tj.somon.somontj.newproject.presentation.newbuilding.util.NewBuildingsFlowArgs
import tj.somon.somontj.presentation.categoies.LiteCategory
import tj.somon.somontj.presentation.createadvert.category.AdCategoryFragment
import tj.somon.somontj.presentation.createadvert.category.subcategory.AdSubCategoryFragment
import tj.somon.somontj.presentation.createadvert.description.AdDescriptionFragment
import tj.somon.somontj.presentation.createadvert.finalstep.AdFinalStepFragment
import tj.somon.somontj.presentation.createadvert.floorplan.AdFloorPlanFragment
import tj.somon.somontj.presentation.createadvert.imei.AdImeiFragment
import tj.somon.somontj.presentation.createadvert.imei.ScannerFragment
import tj.somon.somontj.presentation.createadvert.pairstep.AdPairStepFragment
import tj.somon.somontj.presentation.createadvert.photo.AdAddPhotoFragment
import tj.somon.somontj.presentation.createadvert.price.AdPriceFragment
import tj.somon.somontj.presentation.createadvert.rubric.AdRubricFragment
import tj.somon.somontj.presentation.createadvert.suggest.AdSuggestFragment
import tj.somon.somontj.presentation.createadvert.video.AdVideoFragment
import tj.somon.somontj.presentation.createadvert.vin.AdVinFragment
import tj.somon.somontj.presentation.pay.PaymentAnalyticsData
import tj.somon.somontj.presentation.pay.PublishAdvertFragment
import tj.somon.somontj.presentation.pay.PublishScreenOpenSource
import tj.somon.somontj.statistic.Analytics
import tj.somon.somontj.ui.categories.CategoriesFlowFragment
import tj.somon.somontj.ui.categories.MainSearchFragment
import tj.somon.somontj.ui.categories.select.SelectCategoryFlowFragment
import tj.somon.somontj.ui.categories.select.SelectCategoryFragment
import tj.somon.somontj.ui.chat.rooms.RoomFragment
import tj.somon.somontj.ui.detail.AdActivity
import tj.somon.somontj.ui.favorites.FavoriteFlowFragment
import tj.somon.somontj.ui.favorites.FavoriteTabFragment
import tj.somon.somontj.ui.favorites.list.FavoriteListFragment
import tj.somon.somontj.ui.favorites.search.SavedSearchFragment
import tj.somon.somontj.ui.filter.AdFilter
import tj.somon.somontj.ui.fuelmap.FuelMapFragment
import tj.somon.somontj.ui.home.HomeComposeFragment
import tj.somon.somontj.ui.launch.DebugFragment
import tj.somon.somontj.ui.launch.SplashFragment
import tj.somon.somontj.ui.listing.AuthorData
import tj.somon.somontj.ui.listing.ListingFragment
import tj.somon.somontj.ui.listing.author.AuthorFragment
import tj.somon.somontj.ui.main.MainFlowFragment
import tj.somon.somontj.ui.menu.MenuFlowFragment

/**
 * Only a namespace, with no state of its own. Each nested screen is self-contained, and no call
 * order is needed between them.
 */
object Screens {

    object DebugScreen : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment =
            DebugFragment()
    }

    /**
     * The -1 and false defaults reach the fragment unchanged when a caller omits them.
     * SplashFragment.create takes tab last, after the three saved-search values, so the
     * constructor order does not match the call order. A null model is forwarded as null.
     */
    data class SplashScreen(
        private val tab: Int = -1,
        private val savedSearch: Boolean = false,
        private val savedSearchId: Long = -1,
        private val savedSearchModel: SavedSearchModel? = null,
    ) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment =
            SplashFragment.create(savedSearch, savedSearchId, savedSearchModel, tab)
    }

    /**
     * Holds the same four fields as SplashScreen and forwards them to MainFlowFragment.create in
     * the same reordered way, tab last. A null savedSearchModel is passed through as is.
     */
    data class MainFlow(
        private val tab: Int = -1,
        private val savedSearch: Boolean = false,
        private val savedSearchId: Long = -1,
        private val savedSearchModel: SavedSearchModel? = null,
    ) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment =
            MainFlowFragment.create(savedSearch, savedSearchId, savedSearchModel, tab)
    }

    object CategoriesFlow : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment =
            CategoriesFlowFragment()
    }

    object MenuFlow : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment =
            MenuFlowFragment()
    }

    /**
     * A null savedSearchModel is replaced by SavedSearchModel.EMPTY before the call, so
     * FavoriteFlowFragment.create never receives null. For example, FavoriteFlow() yields
     * create(false, -1, EMPTY).
     */
    data class FavoriteFlow(
        private val savedSearch: Boolean = false,
        private val savedSearchId: Long = -1,
        private val savedSearchModel: SavedSearchModel? = null,
    ) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment =
            FavoriteFlowFragment.create(savedSearch, savedSearchId, savedSearchModel ?: SavedSearchModel.EMPTY)
    }

    object Home : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment = HomeComposeFragment()
    }

    /**
     * Only the start type is required. Omitting the rest opens the flow with an empty rubric list
     * and the new-building category flag set to false.
     */
    data class NewCategories(
        private val type:
        NewCategoriesStartType,
        private val rubrics: List<LiteCategory> = emptyList(),
        private val isShowNewBuildingCategory: Boolean = false,
    ) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment =
            NewCategoriesFlowFragment.newInstance(type, rubrics, isShowNewBuildingCategory)
    }

    /**
     * The order matters here. newInstance must have set the fragment's arguments first, because
     * requireArguments throws when they are null. Bundle.putAll then copies every entry of
     * args.toBundle() over them, so a key written by both sides keeps the args value.
     */
    data class NewBuildingList(
        private val args: NewBuildingsFlowArgs,
    ) : FragmentScreen {
        /**
         * The list navigates within the new-categories graph (to a card, the map, the search), so
         * it opens in the flow that hosts the graph; the graph hands the flow's arguments, the
         * args among them, to the list.
         */
        override fun createFragment(factory: FragmentFactory): Fragment =
            NewCategoriesFlowFragment.newInstance(NewCategoriesStartType.NewBuilding, emptyList(), false)
                .apply { requireArguments().putAll(args.toBundle()) }
    }

    /**
     * Forwards only the advert id, without validating it.
     */
    data class ReviewFlow(
        private val advertId: Int,
    ) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment =
            ReviewFlowFragment.newInstance(advertId)
    }

    /**
     * The arguments object is handed to newInstance whole, and none of its fields are read here.
     */
    data class HomeEvaluationFlow(
        private val args: HomeEvaluationScreenArgs,
    ) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment =
            HomeEvaluationFlowFragment.newInstance(args)
    }

    object Chat : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment = RoomFragment()
    }

    /**
     * Uses the same null-to-EMPTY substitution as FavoriteFlow, but builds the tab fragment
     * instead of the flow fragment. Favorites() therefore becomes create(false, -1, EMPTY).
     */
    data class Favorites(
        private val savedSearch: Boolean = false,
        private val savedSearchId: Long = -1,
        private val savedSearchModel: SavedSearchModel? = null,
    ) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment =
            FavoriteTabFragment.create(savedSearch, savedSearchId, savedSearchModel ?: SavedSearchModel.EMPTY)
    }

    /**
     * hint and fromPage are required, while input and filter default to null. All four go to
     * newInstance in declaration order.
     */
    data class Search(
        private val hint: String,
        private val input: String? = null,
        private val filter: AdFilter? = null,
        private val fromPage: Analytics.Page,
    ) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment =
            MainSearchFragment.newInstance(hint, input, filter, fromPage)
    }

    /**
     * Builds an Intent rather than a fragment. FLAG_ACTIVITY_NEW_TASK is supplied in the flags
     * list, and Android requires that flag when an activity is started from a Context that is not
     * an Activity.
     */
    data class Ad(
        private val adId: Int
    ) : ActivityScreen {

        override fun createIntent(context: Context): Intent =
            AdActivity.advertDetailIntent(context, adId, flags = listOf(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * CreateNewAdActivity is not imported, so it resolves to a class in this same package. The
     * screen itself carries no arguments.
     */
    object NewAd : ActivityScreen {
        override fun createIntent(context: Context): Intent =
            CreateNewAdActivity.getIntent(context)
    }

    object FuelMap : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment = FuelMapFragment()
    }

    /**
     * Named arguments are used because the constructor declares showAllCategory before
     * showEmptyCategory. A positional call in the same order could silently swap the two Booleans.
     */
    data class SelectCategoryFlow(
        private val showAllCategory: Boolean,
        private val showEmptyCategory: Boolean,
        private val isCheckPermissions: Boolean
    ) : FragmentScreen {

        override fun createFragment(factory: FragmentFactory): Fragment =
            SelectCategoryFlowFragment.create(
                showEmptyCategory = showEmptyCategory,
                showAllCategory = showAllCategory,
                isCheckPermissions = isCheckPermissions
            )
    }

    /**
     * The names change on the way through: parentCategoryId becomes parentCategory, and showEmpty
     * becomes showEmptyCategory. Named arguments keep the three Boolean flags from being confused.
     */
    data class SelectCategory(
        private val parentCategoryId: Int,
        private val showEmpty: Boolean,
        private val showAllCategory: Boolean,
        private val isCheckPermissions: Boolean,
    ) : FragmentScreen {

        override fun createFragment(factory: FragmentFactory): Fragment =
            SelectCategoryFragment.create(
                parentCategory = parentCategoryId,
                showEmptyCategory = showEmpty,
                showAllCategory = showAllCategory,
                isCheckPermissions = isCheckPermissions
            )
    }

    /**
     * Only filter, the parent view type and the title are passed. savedSearchId, newAds and
     * savedSearch are left to whatever defaults ListingFragment.create declares.
     */
    data class FilteredListing(
        private val filter: AdFilter,
        private val parentViewType: ViewType = ViewType.UNDEFINED,
        private val screenTitle: String? = null,
    ) : FragmentScreen {
        /**
         * parentViewType becomes aParentViewType. UNDEFINED is passed when the caller gives
         * none.
         */
        override fun createFragment(factory: FragmentFactory): Fragment {
            return ListingFragment.create(
                filter = filter,
                aParentViewType = parentViewType,
                screenTitle = screenTitle
            )
        }
    }

    data class SavedSearch(
        private val savedSearch: Boolean = false,
        private val savedSearchId: Long = -1,
        private val savedSearchModel: SavedSearchModel? = null,
    ) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment =
            SavedSearchFragment.create(savedSearch, savedSearchId, savedSearchModel ?: SavedSearchModel.EMPTY)
    }

    object FavoriteList : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment = FavoriteListFragment()
    }

    /**
     * savedSearchId is an Int here, while the other saved-search screens hold a Long. newAds is a
     * mutable ArrayList, handed over without a copy being made here.
     */
    data class SavedListing(
        private val filter: AdFilter,
        private val newAds: ArrayList<Int>,
        private val savedSearchId: Int,
        private val screenTitle: String? = null,
    ) : FragmentScreen {
        /**
         * The saved search id travels as savedSearchId, and savedSearch is always true for
         * this screen. That is what separates it from FilteredListing, which opens the same
         * fragment.
         */
        override fun createFragment(factory: FragmentFactory): Fragment {
            return ListingFragment.create(
                filter = filter,
                savedSearchId = savedSearchId,
                newAds = newAds,
                savedSearch = true,
                screenTitle = screenTitle,
            )
        }
    }

    /**
     * The author's adverts in AuthorFlowFragment. AuthorFragment reads the author from the
     * activity's AuthorViewModel; the data keeps screens of different authors apart.
     */
    data class Author(
        private val authorData: AuthorData,
    ) : FragmentScreen {
        /**
         * No arguments are attached to the fragment, so authorData takes part only in this data
         * class's equals, hashCode and toString.
         */
        override fun createFragment(factory: FragmentFactory): Fragment = AuthorFragment()
    }

    /**
     * token and lang may be null, but serverAddress is required. All four are forwarded
     * positionally in declaration order, so the two nullable Strings must not be swapped.
     */
    data class AdvertReviews(
        private val advertId: Int,
        private val token: String?,
        private val lang: String?,
        private val serverAddress: String,
    ) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return AdvertReviewsFragment.newInstance(advertId, token, lang, serverAddress)
        }
    }

    // region CreatingAdFlow

    class AdRubricScreen : BaseAdScreen(draftItemId = -1, type = null) {
        /**
         * Starts the creation flow with draft id -1 and a null type. isEditMode is BaseAdScreen's
         * default of false, because the superclass call gives none.
         */
        override fun createFragment(factory: FragmentFactory): Fragment =
            AdRubricFragment.newInstance(isEditMode)
    }

    /**
     * Has two entry modes, chosen by constructor. The draft-only constructor opens the category
     * step with rubricId -1 and isFromAllCategories true. The four-argument constructor opens it
     * for a known rubric and type.
     */
    class AdCategoryScreen : BaseAdScreen {

        /**
         * Has no initializer, so Kotlin requires each secondary constructor to assign it, and both
         * do.
         */
        private var rubricId: Int
        /**
         * Without a primary constructor, this initializer runs inside each secondary constructor
         * after the super call but before the body. The draft-only constructor's body then
         * overwrites it with true, and the other constructor keeps false.
         */
        private var isFromAllCategories: Boolean = false

        /**
         * Passes a null type to the superclass, so AdCategoryFragment receives null for type on
         * this path.
         */
        constructor(draftItemId: Int) : super(draftItemId, null) {
            rubricId = -1
            isFromAllCategories = true
        }

        constructor(
            rubricId: Int,
            draftItemId: Int,
            type: AdType,
            isEditMode: Boolean = false
        ) : super(draftItemId, type, isEditMode) {
            this.rubricId = rubricId
        }

        /**
         * Receives all five values. For example, AdCategoryScreen(12) yields newInstance(-1, 12,
         * null, false, true).
         */
        override fun createFragment(factory: FragmentFactory): Fragment =
            AdCategoryFragment.newInstance(rubricId, draftItemId, type, isEditMode, isFromAllCategories)
    }

    /**
     * type is nullable here, unlike most later steps, and is forwarded as given.
     * isFromAllCategories lets the all-categories entry carry on into the subcategory step.
     */
    class AdSubCategoryScreen(
        private val categoryId: Int,
        draftItemId: Int,
        type: AdType?,
        isEditMode: Boolean = false,
        private val isFromAllCategories: Boolean = false
    ) : BaseAdScreen(draftItemId, type, isEditMode) {

        override fun createFragment(factory: FragmentFactory): Fragment =
            AdSubCategoryFragment.newInstance(
                categoryId = categoryId,
                draftItemId = draftItemId,
                type = type,
                isEditMode = isEditMode,
                isFromAllCategories = isFromAllCategories
            )
    }

    /**
     * The two-argument constructor leaves suggested as null, so the fragment then receives null
     * rather than an empty list.
     */
    class AdSuggestScreen : BaseAdScreen {

        private var suggested: List<Suggested>? = null

        constructor(draftItemId: Int, type: AdType) : super(draftItemId, type)

        constructor(draftItemId: Int, type: AdType, suggested: List<Suggested>) : super(draftItemId, type) {
            this.suggested = suggested
        }

        override fun createFragment(factory: FragmentFactory): Fragment =
            AdSuggestFragment.newInstance(draftItemId, type, suggested)
    }

    /**
     * isEditMode is fixed to false. type comes from a non-null constructor parameter, so the !!
     * below operates on a value that was set as non-null.
     */
    class AdFinalStepScreen(draftItemId: Int, type: AdType) : BaseAdScreen(
        draftItemId,
        type,
        isEditMode = false
    ) {
        override fun createFragment(factory: FragmentFactory): Fragment =
            AdFinalStepFragment.newInstance(draftItemId, type!!, isEditMode)
    }

    class AdAddPhotoScreen @JvmOverloads constructor(
        draftItemId: Int,
        type: AdType,
        isEditMode: Boolean = false,
        private val isFromAllCategories: Boolean = false
    ) : BaseAdScreen(draftItemId, type, isEditMode) {

        override fun createFragment(factory: FragmentFactory): Fragment =
            AdAddPhotoFragment.newInstance(draftItemId, type, isEditMode, isFromAllCategories)
    }

    /**
     * All three values are required, and none has a default.
     */
    class AdVideoScreen(draftItemId: Int, type: AdType, isEditMode: Boolean) :
        BaseAdScreen(draftItemId, type, isEditMode) {
        override fun createFragment(factory: FragmentFactory): Fragment =
            AdVideoFragment.newInstance(draftItemId, type, isEditMode)
    }

    /**
     * isFromAllCategories is not a constructor parameter, so this step always passes false to
     * AdFloorPlanFragment.
     */
    class AdFloorPlanScreen @JvmOverloads constructor(
        draftItemId: Int,
        type: AdType,
        isEditMode: Boolean = false
    ) : BaseAdScreen(draftItemId, type, isEditMode) {

        private val isFromAllCategories: Boolean = false

        override fun createFragment(factory: FragmentFactory): Fragment =
            AdFloorPlanFragment.newInstance(draftItemId, type, isEditMode, isFromAllCategories)
    }

    class AdPriceScreen @JvmOverloads constructor(draftItemId: Int, type: AdType, isEditMode: Boolean = false) :
        BaseAdScreen(draftItemId, type, isEditMode) {
        override fun createFragment(factory: FragmentFactory): Fragment =
            AdPriceFragment.newInstance(draftItemId, type, isEditMode)
    }

    class AdDescriptionScreen @JvmOverloads constructor(draftItemId: Int, type: AdType, isEditMode: Boolean = false) :
        BaseAdScreen(draftItemId, type, isEditMode) {
        override fun createFragment(factory: FragmentFactory): Fragment =
            AdDescriptionFragment.newInstance(draftItemId, type, isEditMode)
    }

    /**
     * Not part of BaseAdScreen, so it carries no draft id, type or edit flag.
     */
    object ScanScreen : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment = ScannerFragment()
    }

    /**
     * Deprecated with an empty message. The draft id is fixed at 0, the superclass type at null,
     * and the isFromAllCategories flag at false.
     */
    @Deprecated("")
    class AdVinScreen protected constructor() : BaseAdScreen(draftItemId = 0, type = null) {

        private val isFromAllCategories: Boolean = false

        override fun createFragment(factory: FragmentFactory): Fragment =
            AdVinFragment.newInstance(draftItemId, type!!, isEditMode, isFromAllCategories)
    }

    /**
     * type is stored from a non-null AdType parameter, so the !! below acts on a value that was
     * set as non-null.
     */
    class AdImeiScreen(draftItemId: Int, type: AdType, isEditMode: Boolean) :
        BaseAdScreen(draftItemId, type, isEditMode) {
        override fun createFragment(factory: FragmentFactory): Fragment =
            AdImeiFragment.newInstance(draftItemId, type!!, isEditMode)
    }

    /**
     * Has the same parameter shape and defaults as AdAddPhotoScreen. The type it receives is
     * non-null when stored, and is then unwrapped with !! for the fragment.
     */
    class AdPairStepScreen @JvmOverloads constructor(
        draftItemId: Int,
        type: AdType,
        isEditMode: Boolean = false,
        private val isFromAllCategories: Boolean = false
    ) : BaseAdScreen(draftItemId, type, isEditMode) {

        override fun createFragment(factory: FragmentFactory): Fragment = AdPairStepFragment.newInstance(
            draftItemId,
            type!!,
            isEditMode,
            isFromAllCategories
        )
    }

    /**
     * Carries the advert id, the source that opened the screen, and analytics data for payment.
     */
    data class PublishAdvertScreen(
        private val advertId: Int,
        private val screenOpenSource: PublishScreenOpenSource,
        private val paymentAnalyticsData: PaymentAnalyticsData
    ) : FragmentScreen {

        /**
         * The arguments bundle is built here under literal string keys rather than through a
         * factory method, so anything that reads the bundle must use exactly these keys.
         * putSerializable and putParcelable compile only because the two value types implement
         * Serializable and Parcelable.
         */
        override fun createFragment(factory: FragmentFactory): Fragment {
            return PublishAdvertFragment().apply {
                arguments = Bundle().apply {
                    putInt("net.syverix.jacars.EXTRA_AD_ITEM_ID", advertId)
                    putSerializable("net.syverix.jacars.EXTRA_AD_AFTER_CREATING", screenOpenSource)
                    putParcelable("net.syverix.jacars.EXTRA_PAYMENT_ANALYTICS", paymentAnalyticsData)
                }
            }
        }
    }

    /**
     * Shared state of the ad-creation steps. type is nullable only for the entry screens that run
     * before a type is known (the steps after them are built with a type, so they pass it on as
     * set), and isEditMode defaults to false.
     */
    abstract class BaseAdScreen(
        protected val draftItemId: Int,
        protected val type: AdType?,
        protected val isEditMode: Boolean = false
    ) : FragmentScreen

    // endregion CreatingAdFlow
}
