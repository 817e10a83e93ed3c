/*
 * Builds the concrete seller cabinet UI component and turns the base class's providers into the
 * composable page lambdas and view-model factories that host screens call. Each page property
 * joins a provider result with the caller's NavController, arguments and effect callback, and
 * hands them to the matching page composable. Every property is a getter, so each read yields a
 * new lambda. Each factory call builds a new state manager, navigation manager and view model, and
 * nothing here caches a view model.
 */
package com.syverix.sellercabinet.ui.di

import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository
import com.syverix.sellercabinet.ui.SellerCabinetStrings
import kotlin.reflect.KClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.syverix.sellercabinet.domain.model.filters.FilterOption
import com.syverix.sellercabinet.domain.model.filters.SortOption
import com.syverix.sellercabinet.ui.SellerCabinetNavigator
import com.syverix.sellercabinet.ui.screen.dialogs.ApplyPackageSheetParams
import com.syverix.sellercabinet.ui.screen.dialogs.ApplyPackageSheetViewModel
import com.syverix.sellercabinet.ui.screen.filters.CategorySheetPage
import com.syverix.sellercabinet.ui.screen.filters.LocationSheetPage
import com.syverix.sellercabinet.ui.screen.filters.MoreFiltersEffect
import com.syverix.sellercabinet.ui.screen.filters.MoreFiltersPage
import com.syverix.sellercabinet.ui.screen.filters.PhoneSheetPage
import com.syverix.sellercabinet.ui.screen.filters.PriceRangeSheetPage
import com.syverix.sellercabinet.ui.screen.filters.PriceRangeSheetParams
import com.syverix.sellercabinet.ui.screen.filters.PromotionSheetPage
import com.syverix.sellercabinet.ui.screen.filters.SortSheetPage
import com.syverix.sellercabinet.ui.screen.filters.StatusSheetPage
import com.syverix.sellercabinet.ui.screen.filters.multiselect.MultiSelectSheetViewModel
import com.syverix.sellercabinet.ui.screen.filters.singleselect.SingleSelectSheetViewModel
import com.syverix.sellercabinet.ui.screen.myads.MyAdsEffect
import com.syverix.sellercabinet.ui.screen.myads.MyAdsPage
import com.syverix.sellercabinet.ui.screen.promotion.SelectPromotionEffect
import com.syverix.sellercabinet.ui.screen.promotion.SelectPromotionPage
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageApplyEffect
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageApplyPage
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageLimitExceededParams
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageLimitExceededViewModel
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletApplyEffect
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletApplyPage
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletPricingEffect
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletPricingPage
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletPricingParams

/**
 * Injection helper for creating [SellerCabinetUiComponent] with all dependencies.
 */
fun KClass<SellerCabinetUiComponent>.create(
    repository: SellerCabinetRepository,
    strings: SellerCabinetStrings
): SellerCabinetUiComponent {
    // Callers write SellerCabinetUiComponent::class.create(repository, strings). The receiver only
    // scopes the call and is never read, so the result is always a new
    // InjectSellerCabinetUiComponent.
    return InjectSellerCabinetUiComponent(
        repository = repository,
        strings = strings
    )
}

/**
 * Repository and strings go straight to the base constructor, which exposes them as the properties
 * the lambdas below read.
 */
internal class InjectSellerCabinetUiComponent(
    repository: SellerCabinetRepository,
    strings: SellerCabinetStrings,
) : SellerCabinetUiComponent(repository, strings) {

    /**
     * This is a getter, not a stored value. Every read calls the three multi-select providers
     * again, so two reads give two separate view models, each with its own managers.
     */
    val multiSelectSheetViewModel: MultiSelectSheetViewModel
        get() = provideMultiSelectSheetViewModel(
            provideMultiSelectSheetStateManager(),
            provideMultiSelectSheetNavigationManager())

    /**
     * Same pattern as the multi-select view model: each read builds a new single-select view model
     * from new managers.
     */
    val singleSelectSheetViewModel: SingleSelectSheetViewModel
        get() = provideSingleSelectSheetViewModel(
            provideSingleSelectSheetStateManager(),
            provideSingleSelectSheetNavigationManager())

    /**
     * The category, promotion and location sheets get this factory. Each call of the returned
     * lambda reads multiSelectSheetViewModel again, so each call yields a new view model and none
     * is shared between sheets.
     */
    private val multiSelectSheetViewModelFactory: () -> MultiSelectSheetViewModel
        get() = { multiSelectSheetViewModel }

    /**
     * The sort, status and phone sheets get this factory, and each invocation builds a fresh
     * single-select view model.
     */
    private val singleSelectSheetViewModelFactory: () -> SingleSelectSheetViewModel
        get() = { singleSelectSheetViewModel }

    /**
     * remember(this) is keyed on the component instance, because the lambda does not rebind this.
     * The factory lambda therefore survives recomposition and is rebuilt only for a different
     * component. Each call of that factory still creates a new MyAdsViewModel.
     */
    override val myAdsPage: @Composable (
        NavController,
        SellerCabinetNavigator,
        (effect: MyAdsEffect) -> Unit,
    ) -> Unit
        get() = { navController, sellerCabinetNavigator, onEffect ->
            val viewModelFactory = remember(this) {
                {
                    // The managers are created inside the factory, so every view model it returns
                    // gets its own and none are reused between instances.
                    provideViewModel(
                        repository,
                        provideStateManager(),
                        provideNavigationManager(),
                        strings,
                    )
                }
            }
            MyAdsPage(
                getViewModel = viewModelFactory,
                navController = navController,
                navigator = sellerCabinetNavigator,
                onNavigate = onEffect,
            )
        }

    /**
     * Follows the my-ads pattern with a remembered factory. The page gets no
     * SellerCabinetNavigator, and the view model receives no strings.
     */
    override val selectPromotionPage: @Composable (
        NavController,
        (effect: SelectPromotionEffect) -> Unit,
    ) -> Unit
        get() = { navController, onEffect ->
            val viewModelFactory = remember(this) {
                {
                    provideSelectPromotionViewModel(
                        repository,
                        provideSelectPromotionStateManager(),
                        provideSelectPromotionNavigationManager(),
                    )
                }
            }
            SelectPromotionPage(
                getViewModel = viewModelFactory,
                navController = navController,
                onNavigate = onEffect,
            )
        }

    /**
     * The factory is taken from the provider on every composition of this lambda; nothing here
     * holds it across recompositions. packageId and the success message template go to the page.
     */
    override val packageApplyPage: @Composable (
        NavController,
        Long,
        String,
        (effect: PackageApplyEffect) -> Unit,
    ) -> Unit
        get() = { navController, packageId, successMessageTemplate, onEffect ->
            PackageApplyPage(
                getViewModel = providePackageApplyViewModelFactory(repository),
                navController = navController,
                packageId = packageId,
                successMessageTemplate = successMessageTemplate,
                onNavigate = onEffect,
            )
        }

    /**
     * The second String, named walletId here, is forwarded as the page's serviceType, matching the
     * String the wallet-apply factory takes. The factory is fetched on every composition, not
     * remembered.
     */
    override val walletApplyPage: @Composable (
        NavController,
        String,
        (effect: WalletApplyEffect) -> Unit,
    ) -> Unit
        get() = { navController, walletId, onEffect ->
            WalletApplyPage(
                getViewModel = provideWalletApplyViewModelFactory(repository),
                navController = navController,
                serviceType = walletId,
                onNavigate = onEffect,
            )
        }

    /**
     * Unlike the other full pages, no NavController is passed. params goes to the page, and the
     * factory the page receives takes a WalletPricingParams.
     */
    override val walletPricingPage: @Composable (
        WalletPricingParams,
        (effect: WalletPricingEffect) -> Unit,
    ) -> Unit
        get() = { params, onEffect ->
            WalletPricingPage(
                getViewModel = provideWalletPricingViewModelFactory(repository),
                params = params,
                onNavigate = onEffect,
            )
        }

    /**
     * The String named categoryId is passed as paramsJson, the second slot that the base class
     * documents as filter JSON. The factory is remembered per component, as in myAdsPage.
     */
    override val moreFiltersPage: @Composable (
        NavController,
        String,
        (effect: MoreFiltersEffect) -> Unit,
    ) -> Unit
        get() = { navController, categoryId, onEffect ->
            val viewModelFactory = remember(this) {
                {
                    provideMoreFiltersViewModel(
                        repository,
                        provideMoreFiltersStateManager(),
                        provideMoreFiltersNavigationManager(),
                    )
                }
            }
            MoreFiltersPage(
                getViewModel = viewModelFactory,
                navController = navController,
                paramsJson = categoryId,
                onNavigate = onEffect,
            )
        }

    /**
     * No view model or factory is involved here. params and both callbacks reach
     * PriceRangeSheetPage unchanged.
     */
    override val priceRangeSheetPage: @Composable (
        PriceRangeSheetParams,
        (String, String) -> Unit,
        () -> Unit,
    ) -> Unit
        get() = { params, onApply, onDismiss ->
            PriceRangeSheetPage(
                params = params,
                onApply = onApply,
                onDismiss = onDismiss,
            )
        }

    /**
     * Category, promotion and location sheets share this order: options, selected ids, title,
     * apply label, reset label, onApply, onDismiss. The three String slots have the same type, so
     * only argument order at call sites keeps them apart.
     */
    override val categorySheetPage: @Composable (
        List<FilterOption>,
        List<String>,
        String,
        String,
        String,
        (List<String>) -> Unit,
        () -> Unit,
    ) -> Unit
        get() = { filters, selectedIds, title, btnApply, btnReset, onApply, onDismiss ->
            CategorySheetPage(
                getViewModel = multiSelectSheetViewModelFactory,
                categories = filters,
                selectedCategoryKeys = selectedIds,
                title = title,
                btnApply = btnApply,
                btnReset = btnReset,
                onCategoriesSelected = onApply,
                onDismiss = onDismiss,
            )
        }

    /**
     * This has the same shape as the category sheet. The base type labels the fourth and fifth
     * Strings withService and withoutService, but only position binds them, so they arrive here as
     * btnApply and btnReset.
     */
    override val promotionSheetPage: @Composable (
        List<FilterOption>,
        List<String>,
        String,
        String,
        String,
        (List<String>) -> Unit,
        () -> Unit,
    ) -> Unit
        get() = { filters, selectedIds, title, btnApply, btnReset, onApply, onDismiss ->
            PromotionSheetPage(
                getViewModel = multiSelectSheetViewModelFactory,
                promotions = filters,
                selectedPromotionKeys = selectedIds,
                title = title,
                btnApply = btnApply,
                btnReset = btnReset,
                onPromotionsSelected = onApply,
                onDismiss = onDismiss,
            )
        }

    /**
     * Sort is single-select and has no reset label. selectedId may be null, while onSelect only
     * accepts a non-null key.
     */
    override val sortSheetPage: @Composable (
        List<SortOption>,
        String?,
        String,
        (String) -> Unit,
        () -> Unit,
    ) -> Unit
        get() = { options, selectedId, title, onSelect, onDismiss ->
            SortSheetPage(
                getViewModel = singleSelectSheetViewModelFactory,
                sortOptions = options,
                selectedSortKey = selectedId,
                title = title,
                onSortSelected = onSelect,
                onDismiss = onDismiss,
            )
        }

    /**
     * The fourth String, labelled gridTitle in the base type, is passed on as btnReset.
     */
    override val statusSheetPage: @Composable (
        List<FilterOption>,
        String?,
        String,
        String,
        (String?) -> Unit,
        () -> Unit,
    ) -> Unit
        get() = { options, selectedId, title, btnReset, onSelect, onDismiss ->
            StatusSheetPage(
                getViewModel = singleSelectSheetViewModelFactory,
                statuses = options,
                selectedStatusKey = selectedId,
                title = title,
                btnReset = btnReset,
                onStatusSelected = onSelect,
                onDismiss = onDismiss,
            )
        }

    /**
     * Uses the same multi-select factory and argument order as the category and promotion sheets.
     */
    override val locationSheetPage: @Composable (
        List<FilterOption>,
        List<String>,
        String,
        String,
        String,
        (List<String>) -> Unit,
        () -> Unit,
    ) -> Unit
        get() = { filters, selectedIds, title, btnApply, btnReset, onApply, onDismiss ->
            LocationSheetPage(
                getViewModel = multiSelectSheetViewModelFactory,
                locations = filters,
                selectedLocationKeys = selectedIds,
                title = title,
                btnApply = btnApply,
                btnReset = btnReset,
                onLocationsSelected = onApply,
                onDismiss = onDismiss,
            )
        }

    /**
     * Options are plain Strings, not FilterOption. The fourth String, labelled otherTitle in the
     * base type, becomes btnReset.
     */
    override val phoneSheetPage: @Composable (
        List<String>,
        String?,
        String,
        String,
        (String?) -> Unit,
        () -> Unit,
    ) -> Unit
        get() = { phoneOptions, selectedPhone, title, btnReset, onSelect, onDismiss ->
            PhoneSheetPage(
                getViewModel = singleSelectSheetViewModelFactory,
                phones = phoneOptions,
                selectedPhone = selectedPhone,
                title = title,
                btnReset = btnReset,
                onPhoneSelected = onSelect,
                onDismiss = onDismiss,
            )
        }

    /**
     * Each read calls the provider again and returns a new lambda that captures repository. Each
     * invocation with ApplyPackageSheetParams builds a new view model with its own managers.
     */
    override val applyPackageSheetViewModelFactory: (ApplyPackageSheetParams) -> ApplyPackageSheetViewModel
        get() = provideApplyPackageSheetViewModelFactory(repository)

    /**
     * Works like the apply-package factory: a new lambda per read, and a new view model with new
     * managers per call.
     */
    override val packageLimitExceededViewModelFactory: (PackageLimitExceededParams) -> PackageLimitExceededViewModel
        get() = providePackageLimitExceededViewModelFactory(repository)
}
