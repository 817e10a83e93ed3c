/*
 * Declares what a seller cabinet UI component must supply, plus the providers a subclass combines
 * to supply it. The constructor's repository and strings become public properties. Each page is an
 * abstract property of a composable function type, so callers pass arguments by position and any
 * names inside those types are labels only. The protected providers come in two styles. Per-screen
 * state manager, navigation manager and view model providers are chained by the subclass, while
 * factory providers return a lambda that builds the managers and view model from a runtime
 * argument. Every provider call constructs new objects.
 */
package com.syverix.sellercabinet.ui.di

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.syverix.sellercabinet.domain.model.filters.FilterOption
import com.syverix.sellercabinet.domain.model.filters.SortOption
import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository
import com.syverix.sellercabinet.ui.SellerCabinetNavigator
import com.syverix.sellercabinet.ui.SellerCabinetStrings
import com.syverix.sellercabinet.ui.screen.dialogs.ApplyPackageSheetNavigationManager
import com.syverix.sellercabinet.ui.screen.dialogs.ApplyPackageSheetParams
import com.syverix.sellercabinet.ui.screen.dialogs.ApplyPackageSheetStateManager
import com.syverix.sellercabinet.ui.screen.dialogs.ApplyPackageSheetViewModel
import com.syverix.sellercabinet.ui.screen.filters.MoreFiltersEffect
import com.syverix.sellercabinet.ui.screen.filters.MoreFiltersNavigationManager
import com.syverix.sellercabinet.ui.screen.filters.MoreFiltersStateManager
import com.syverix.sellercabinet.ui.screen.filters.MoreFiltersViewModel
import com.syverix.sellercabinet.ui.screen.filters.PriceRangeSheetParams
import com.syverix.sellercabinet.ui.screen.filters.multiselect.MultiSelectSheetNavigationManager
import com.syverix.sellercabinet.ui.screen.filters.multiselect.MultiSelectSheetStateManager
import com.syverix.sellercabinet.ui.screen.filters.multiselect.MultiSelectSheetViewModel
import com.syverix.sellercabinet.ui.screen.filters.singleselect.SingleSelectSheetNavigationManager
import com.syverix.sellercabinet.ui.screen.filters.singleselect.SingleSelectSheetStateManager
import com.syverix.sellercabinet.ui.screen.filters.singleselect.SingleSelectSheetViewModel
import com.syverix.sellercabinet.ui.screen.myads.MyAdsEffect
import com.syverix.sellercabinet.ui.screen.myads.MyAdsNavigationManager
import com.syverix.sellercabinet.ui.screen.myads.MyAdsStateManager
import com.syverix.sellercabinet.ui.screen.myads.MyAdsViewModel
import com.syverix.sellercabinet.ui.screen.promotion.SelectPromotionEffect
import com.syverix.sellercabinet.ui.screen.promotion.SelectPromotionNavigationManager
import com.syverix.sellercabinet.ui.screen.promotion.SelectPromotionStateManager
import com.syverix.sellercabinet.ui.screen.promotion.SelectPromotionViewModel
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageApplyEffect
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageApplyNavigationManager
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageApplyStateManager
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageApplyViewModel
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageLimitExceededNavigationManager
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageLimitExceededParams
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageLimitExceededStateManager
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageLimitExceededViewModel
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletApplyEffect
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletApplyNavigationManager
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletApplyStateManager
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletApplyViewModel
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletPricingEffect
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletPricingNavigationManager
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletPricingParams
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletPricingStateManager
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletPricingViewModel

/**
 * Component for seller cabinet UI layer.
 * Provides all necessary dependencies and exposes public composable pages.
 */
abstract class SellerCabinetUiComponent(
    val repository: SellerCabinetRepository,
    val strings: SellerCabinetStrings
) {

    /**
     * This is the only page that takes a SellerCabinetNavigator alongside the NavController.
     */
    abstract val myAdsPage: @Composable (
        NavController, SellerCabinetNavigator, (MyAdsEffect) -> Unit
    ) -> Unit

    /**
     * Takes only the NavController and the effect callback, with no id or params.
     */
    abstract val selectPromotionPage: @Composable (
        NavController,
        (SelectPromotionEffect) -> Unit
    ) -> Unit

    /**
     * In the subclass the Long becomes packageId and the String becomes successMessageTemplate, in
     * that order.
     */
    abstract val packageApplyPage: @Composable (
        NavController,
        Long,
        String,
        (PackageApplyEffect) -> Unit
    ) -> Unit

    /**
     * The subclass forwards this String to the wallet page as serviceType.
     */
    abstract val walletApplyPage: @Composable (
        NavController,
        String,
        (WalletApplyEffect) -> Unit
    ) -> Unit

    /**
     * This is the only page declared without a NavController. Besides params, it receives just the
     * effect callback.
     */
    abstract val walletPricingPage: @Composable (
        WalletPricingParams,
        (WalletPricingEffect) -> Unit
    ) -> Unit

    /**
     * The name paramsJson is documentation only. Function-type values are invoked positionally,
     * so the route's filter JSON goes in this second place.
     */
    abstract val moreFiltersPage: @Composable (
        NavController,
        paramsJson: String,
        (MoreFiltersEffect) -> Unit
    ) -> Unit

    /**
     * onApply receives two String values, not numbers. Which String is which is settled by
     * PriceRangeSheetPage, not by this type.
     */
    abstract val priceRangeSheetPage: @Composable (PriceRangeSheetParams, (String, String) -> Unit, () -> Unit) -> Unit

    /**
     * selectedKey may be null, but onSelect takes a non-null String, so the sheet cannot report a
     * cleared sort through this callback.
     */
    abstract val sortSheetPage: @Composable (
        options: List<SortOption>,
        selectedKey: String?,
        statsTitle: String,
        onSelect: (String) -> Unit,
        onClose: () -> Unit
    ) -> Unit

    /**
     * withService and withoutService are only labels. The subclass receives these same positions
     * as btnApply and btnReset.
     */
    abstract val promotionSheetPage: @Composable (
        options: List<FilterOption>,
        selected: List<String>,
        title: String,
        withService: String,
        withoutService: String,
        onApply: (List<String>) -> Unit,
        onClose: () -> Unit
    ) -> Unit

    /**
     * Unlike the category and location sheets, the selection is a single String, so only one
     * status comes back through onSelect; null clears it.
     */
    abstract val statusSheetPage: @Composable (
        options: List<FilterOption>,
        selected: String?,
        title: String,
        gridTitle: String,
        onSelect: (String?) -> Unit,
        onClose: () -> Unit
    ) -> Unit

    /**
     * Options are raw Strings rather than FilterOption. As with the status sheet, onSelect accepts
     * null.
     */
    abstract val phoneSheetPage: @Composable (
        options: List<String>,
        selected: String?,
        title: String,
        otherTitle: String,
        onSelect: (String?) -> Unit,
        onClose: () -> Unit
    ) -> Unit

    /**
     * The function type is identical to promotionSheetPage and locationSheetPage, so the subclass
     * lambdas share one argument order and one multi-select factory.
     */
    abstract val categorySheetPage: @Composable (
        options: List<FilterOption>,
        selected: List<String>,
        title: String,
        gridTitle: String,
        doneButton: String,
        onSelect: (List<String>) -> Unit,
        onClose: () -> Unit
    ) -> Unit

    /**
     * The type is identical to categorySheetPage; only the page the subclass passes it to differs.
     */
    abstract val locationSheetPage: @Composable (
        options: List<FilterOption>,
        selected: List<String>,
        title: String,
        gridTitle: String,
        doneButton: String,
        onSelect: (List<String>) -> Unit,
        onClose: () -> Unit
    ) -> Unit

    /**
     * Unlike the page properties, these two expose plain factories that turn their params into a
     * new view model on each call.
     */
    abstract val applyPackageSheetViewModelFactory: (ApplyPackageSheetParams) -> ApplyPackageSheetViewModel
    /**
     * Built the same way as the apply-package factory, from PackageLimitExceededParams.
     */
    abstract val packageLimitExceededViewModelFactory: (PackageLimitExceededParams) -> PackageLimitExceededViewModel

    /**
     * Returns a new manager on every call, so view models built by chaining these providers never
     * share one.
     */
    protected fun provideStateManager(): MyAdsStateManager = MyAdsStateManager()

    protected fun provideNavigationManager(): MyAdsNavigationManager = MyAdsNavigationManager()

    /**
     * This is the only provider here that gives strings to a view model. repository comes in as an
     * argument, and the subclass passes its own property.
     */
    protected fun provideViewModel(
        repository: SellerCabinetRepository,
        stateManager: MyAdsStateManager,
        navigationManager: MyAdsNavigationManager,
        strings: SellerCabinetStrings
    ): MyAdsViewModel = MyAdsViewModel(repository, stateManager, navigationManager, strings)

    /**
     * Like the my-ads managers, a new instance is returned on every call.
     */
    protected fun provideSelectPromotionStateManager(): SelectPromotionStateManager = SelectPromotionStateManager()

    protected fun provideSelectPromotionNavigationManager(): SelectPromotionNavigationManager =
        SelectPromotionNavigationManager()

    /**
     * Unlike the my-ads view model, this one gets no strings, only the repository and the two
     * managers.
     */
    protected fun provideSelectPromotionViewModel(
        repository: SellerCabinetRepository,
        stateManager: SelectPromotionStateManager,
        navigationManager: SelectPromotionNavigationManager
    ): SelectPromotionViewModel = SelectPromotionViewModel(repository, stateManager, navigationManager)

    /**
     * The returned lambda captures the repository argument. For each packageId it creates a fresh
     * state and navigation manager, so view models from one factory never share managers.
     */
    protected fun providePackageApplyViewModelFactory(
        repository: SellerCabinetRepository
    ): (Long) -> PackageApplyViewModel = { packageId ->
        PackageApplyViewModel(
            repository = repository,
            uiStateM = PackageApplyStateManager(),
            navManager = PackageApplyNavigationManager(),
            packageId = packageId
        )
    }

    /**
     * Same shape as the package factory, but keyed by a serviceType String.
     */
    protected fun provideWalletApplyViewModelFactory(
        repository: SellerCabinetRepository
    ): (String) -> WalletApplyViewModel = { serviceType ->
        WalletApplyViewModel(
            repository = repository,
            uiStateM = WalletApplyStateManager(),
            navManager = WalletApplyNavigationManager(),
            serviceType = serviceType
        )
    }

    /**
     * Keyed by WalletPricingParams, and each invocation builds new managers.
     */
    protected fun provideWalletPricingViewModelFactory(
        repository: SellerCabinetRepository
    ): (WalletPricingParams) -> WalletPricingViewModel = { params ->
        WalletPricingViewModel(
            repository = repository,
            uiStateM = WalletPricingStateManager(),
            navManager = WalletPricingNavigationManager(),
            params = params
        )
    }

    /**
     * Each call of the lambda pairs the captured repository with new managers and the given
     * params.
     */
    protected fun provideApplyPackageSheetViewModelFactory(
        repository: SellerCabinetRepository
    ): (ApplyPackageSheetParams) -> ApplyPackageSheetViewModel = { params ->
        ApplyPackageSheetViewModel(
            repository = repository,
            uiStateM = ApplyPackageSheetStateManager(),
            navManager = ApplyPackageSheetNavigationManager(),
            params = params
        )
    }

    /**
     * Same construction as the apply-package factory, with PackageLimitExceededParams.
     */
    protected fun providePackageLimitExceededViewModelFactory(
        repository: SellerCabinetRepository
    ): (PackageLimitExceededParams) -> PackageLimitExceededViewModel = { params ->
        PackageLimitExceededViewModel(
            repository = repository,
            uiStateM = PackageLimitExceededStateManager(),
            navManager = PackageLimitExceededNavigationManager(),
            params = params
        )
    }

    /**
     * MoreFilters uses the chained style like my-ads, not the factory style.
     */
    protected fun provideMoreFiltersStateManager(): MoreFiltersStateManager = MoreFiltersStateManager()

    protected fun provideMoreFiltersNavigationManager(): MoreFiltersNavigationManager = MoreFiltersNavigationManager()

    /**
     * Unlike the factory providers, the managers are supplied by the caller, so whoever calls this
     * decides whether they are fresh.
     */
    protected fun provideMoreFiltersViewModel(
        repository: SellerCabinetRepository,
        stateManager: MoreFiltersStateManager,
        navigationManager: MoreFiltersNavigationManager
    ): MoreFiltersViewModel {
        // The positional managers map onto the constructor's uiStateM and navManager names.
        return MoreFiltersViewModel(
            repository = repository,
            uiStateM = stateManager,
            navManager = navigationManager
        )
    }

    protected fun provideMultiSelectSheetStateManager(): MultiSelectSheetStateManager = MultiSelectSheetStateManager()

    protected fun provideMultiSelectSheetNavigationManager(): MultiSelectSheetNavigationManager =
        MultiSelectSheetNavigationManager()

    /**
     * The multi-select view model takes no repository, only its two managers.
     */
    protected fun provideMultiSelectSheetViewModel(
        stateManager: MultiSelectSheetStateManager,
        navigationManager: MultiSelectSheetNavigationManager
    ): MultiSelectSheetViewModel {
        return MultiSelectSheetViewModel(
            uiStateM = stateManager,
            navManager = navigationManager
        )
    }

    /**
     * A new instance is returned per call; the single-select view model getter in the subclass
     * calls this on every read.
     */
    protected fun provideSingleSelectSheetStateManager(): SingleSelectSheetStateManager = SingleSelectSheetStateManager()

    protected fun provideSingleSelectSheetNavigationManager(): SingleSelectSheetNavigationManager =
        SingleSelectSheetNavigationManager()

    /**
     * Like the multi-select provider, no repository or strings are involved.
     */
    protected fun provideSingleSelectSheetViewModel(
        stateManager: SingleSelectSheetStateManager,
        navigationManager: SingleSelectSheetNavigationManager
    ): SingleSelectSheetViewModel {
        return SingleSelectSheetViewModel(
            uiStateM = stateManager,
            navManager = navigationManager
        )
    }
}
