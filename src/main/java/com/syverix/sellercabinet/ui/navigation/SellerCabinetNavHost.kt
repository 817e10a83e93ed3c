/*
 * Builds the seller-cabinet navigation graph and turns screen effects into navigation actions.
 * SellerCabinetNavHost registers full screens and dialog sheets against typed SellerCabinetRoute
 * destinations, starting at MyAds. The handle*Effect functions receive effects emitted by screens
 * and do one of three things: push a route, pop the back stack, or hand off to the outer
 * SellerCabinetNavigator for destinations outside this graph. Small values such as ids and JSON
 * strings travel as route arguments. Picker data is written into the current entry's
 * savedStateHandle just before navigating to the sheet. Success results reach MyAds by writing
 * into its savedStateHandle and then popping back to it.
 */
package com.syverix.sellercabinet.ui.navigation

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import com.syverix.sellercabinet.domain.model.DialogDeleteTexts
import com.syverix.sellercabinet.domain.model.filters.FilterOption
import com.syverix.sellercabinet.domain.model.filters.SortOption
import com.syverix.sellercabinet.ui.SellerCabinetNavigator
import com.syverix.sellercabinet.ui.di.SellerCabinetUiComponent
import com.syverix.sellercabinet.ui.screen.filters.MoreFiltersEffect
import com.syverix.sellercabinet.ui.screen.myads.MyAdsEffect
import com.syverix.sellercabinet.ui.screen.promotion.SelectPromotionEffect
import com.syverix.sellercabinet.ui.screen.promotion.packages.LimitExceededErrorTexts
import com.syverix.sellercabinet.ui.screen.promotion.packages.LimitOption
import com.syverix.sellercabinet.ui.screen.promotion.packages.PackageApplyEffect
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletApplyEffect
import com.syverix.sellercabinet.ui.screen.promotion.services.WalletPricingEffect
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Draws the graph full size; navController defaults to a remembered controller, so a caller only
 * passes one when it needs to drive or observe navigation from outside.
 */
@Composable
fun SellerCabinetNavHost(
    component: SellerCabinetUiComponent,
    navigator: SellerCabinetNavigator,
    modifier: Modifier = Modifier,
    navController: NavHostController = rememberNavController(),
) {
    // The builder lambda is recreated only when component, navController or navigator changes; the
    // factory objects such as MyAdsComposable are created inside it, so they are built each time
    // NavHost runs this builder.
    val navGraph: NavGraphBuilder.() -> Unit = remember(component, navController, navigator) {
        {
            // ─── Экран объявлений: без параметров ─────────────────────────────
            val myAds = MyAdsComposable(component, navController, navigator)
            // `this` is the destination's animated content scope, passed along with the back-stack
            // entry so the factory can render the MyAds screen within the transition.
            composable<SellerCabinetRoute.MyAds> { entry -> myAds(this, entry) }

            // ─── Экран фильтров: с аргументом paramsJson ──────────────────────
            composable<SellerCabinetRoute.MoreFilters> { entry ->
                MoreFiltersContent(component, navController, entry)
            }

            // The route's typed arguments are read from entry inside the content function, so no
            // arguments need to be passed here.
            composable<SellerCabinetRoute.SelectPromotion> { entry ->
                SelectPromotionContent(component, navController, entry)
            }

            // Gets the outer navigator as well, because its effects can leave this graph, for
            // example to open ad details.
            composable<SellerCabinetRoute.PackageApply> { entry ->
                PackageApplyContent(component, navController, navigator, entry)
            }

            // Built once per builder run and reused for every recomposition of the WalletApply
            // destination.
            val walletApply = WalletApplyContent(component, navController, navigator)
            composable<SellerCabinetRoute.WalletApply> { entry -> walletApply(this, entry) }

            // ─── Dialog-шторки (данные передаются через savedStateHandle) ─────
            val statusSheet = StatusSheetContent(navController, component)
            // Registered with dialog, not composable, so the sheet is shown over the screen that
            // opened it; that screen stays on the stack as the entry whose savedStateHandle was
            // filled in before navigating.
            dialog<SellerCabinetRoute.StatusSheet> { entry -> statusSheet(entry) }

            val promotionSheet = PromotionSheetContent(navController, component)
            dialog<SellerCabinetRoute.PromotionFilterSheet> { entry -> promotionSheet(entry) }

            val categorySheet = CategorySheetContent(navController, component)
            dialog<SellerCabinetRoute.CategorySheet> { entry -> categorySheet(entry) }

            val sortSheet = SortSheetContent(navController, component)
            dialog<SellerCabinetRoute.SortSheet> { entry -> sortSheet(entry) }

            val locationSheet = LocationSheetComposable(component, navController)
            dialog<SellerCabinetRoute.LocationSheet> { entry -> locationSheet(entry) }

            val phoneSheet = PhoneSheetComposable(component, navController)
            dialog<SellerCabinetRoute.PhoneSheet> { entry -> phoneSheet(entry) }

            val priceRangeSheet = PriceRangeSheetComposable(component, navController)
            dialog<SellerCabinetRoute.PriceRangeSheet> { entry -> priceRangeSheet(entry) }

            // ─── Диалог удаления ──────────────────────────────────────────────
            val deleteConfirmation = DeleteConfirmationComposable(navController)
            dialog<SellerCabinetRoute.DeleteConfirmation> { entry -> deleteConfirmation(entry) }

            // ─── Диалог лимита ────────────────────────────────────────────────
            dialog<SellerCabinetRoute.PackageLimitExceeded> { entry ->
                PackageLimitExceededRoute(entry, component, navController, navigator)
            }

            // ─── Диалог Apply Package ─────────────────────────────────────────
            dialog<SellerCabinetRoute.ApplyPackage> { entry ->
                ApplyPackageSheetContent(component, navController, entry)
            }

            // ─── Диалог WalletPricing ─────────────────────────────────────────
            dialog<SellerCabinetRoute.WalletPricing> { entry ->
                WalletPricingContent(component, navController, navigator, entry)
            }
        }
    }

    // Forward navigation slides the new screen in from the right by its full width while the old
    // one leaves to the left; pops do the reverse. For example, with a 1080 px width, an entering
    // screen starts at x = 1080 and a pop-entering one starts at x = -1080. Dialog destinations do
    // not use these transitions.
    NavHost(
        navController = navController,
        startDestination = SellerCabinetRoute.MyAds,
        modifier = modifier.fillMaxSize(),
        enterTransition = { slideInHorizontally(initialOffsetX = { it }) + fadeIn() },
        exitTransition = { slideOutHorizontally(targetOffsetX = { -it }) + fadeOut() },
        popEnterTransition = { slideInHorizontally(initialOffsetX = { -it }) + fadeIn() },
        popExitTransition = { slideOutHorizontally(targetOffsetX = { it }) + fadeOut() },
        builder = navGraph,
    )
}

/**
 * External effects go to the outer navigator, and Internal effects stay inside this graph. Each
 * effect results in exactly one navigation call, apart from NavigateBack, which may make two.
 */
internal fun handleMyAdsEffect(
    effect: MyAdsEffect,
    navController: NavHostController,
    navigator: SellerCabinetNavigator,
) {
    when (effect) {
        is MyAdsEffect.External.NavigateToAdDetails -> navigator.openAdDetails(effect.adId)

        // popBackStack() возвращает false, когда возвращаться некуда,
        // поэтому идём к родительскому навигатору
        is MyAdsEffect.External.NavigateBack -> {
            if (!navController.popBackStack()) navigator.navigateBack()
        }

        is MyAdsEffect.Internal.NavigateToPromotion ->
            navController.navigate(SellerCabinetRoute.SelectPromotion)

        is MyAdsEffect.Internal.NavigateToMoreFilters ->
            navController.navigate(SellerCabinetRoute.MoreFilters(effect.paramsJson))

        is MyAdsEffect.Internal.NavigateToPackageApply ->
            navController.navigate(SellerCabinetRoute.PackageApply(effect.packageId, effect.successMessageTemplate)) {
                // Clears every entry above MyAds but keeps MyAds itself, so Back from PackageApply
                // returns straight to the listing. For example, a stack of MyAds, SelectPromotion
                // becomes MyAds, PackageApply.
                popUpTo(SellerCabinetRoute.MyAds) { inclusive = false }
            }

        is MyAdsEffect.Internal.NavigateToWalletApply ->
            navController.navigate(SellerCabinetRoute.WalletApply(effect.serviceType))

        // ─── Dialogs (используют кастомные Bottom Sheets) ────────────────────

        is MyAdsEffect.Internal.ShowStatusSheet -> {
            // Values are stored on the entry that is current before navigate, so the sheet sits
            // directly above them. If there is no current entry, nothing is stored but navigation
            // still happens. Keys and labels are mapped from the same list, so index i in both
            // refers to the same status. They are wrapped in ArrayList so the value is a type a
            // Bundle can hold.
            navController.currentBackStackEntry?.savedStateHandle?.apply {
                set("statusKeys", ArrayList(effect.statuses.map { it.key }))
                set("statusLabels", ArrayList(effect.statuses.map { it.label }))
                set("selectedStatusKey", effect.selectedStatusKey)
                set("statusTitle", effect.title)
                set("singleSelectResetText", effect.btnReset)
            }
            navController.navigate(SellerCabinetRoute.StatusSheet)
        }

        is MyAdsEffect.Internal.ShowPromotionSheet -> {
            // buttons is nullable, so both button texts are stored as null when it is absent. The
            // multiSelectApplyText and multiSelectResetText keys are shared with the category and
            // location sheets, so on the same entry the most recent write wins.
            navController.currentBackStackEntry?.savedStateHandle?.apply {
                set("promotionKeys", ArrayList(effect.promotions.map { it.key }))
                set("promotionLabels", ArrayList(effect.promotions.map { it.label }))
                set("selectedPromotionKeys", ArrayList(effect.selectedPromotionKeys))
                set("promotionTitle", effect.title)
                set("multiSelectApplyText", effect.buttons?.buttonApply)
                set("multiSelectResetText", effect.buttons?.buttonReset)
            }
            navController.navigate(SellerCabinetRoute.PromotionFilterSheet)
        }

        is MyAdsEffect.Internal.ShowCategorySheet -> {
            // Same layout as the promotion sheet: parallel key and label lists, the selected keys,
            // and the shared multi-select button keys.
            navController.currentBackStackEntry?.savedStateHandle?.apply {
                set("categoryKeys", ArrayList(effect.categories.map { it.key }))
                set("categoryLabels", ArrayList(effect.categories.map { it.label }))
                set("selectedCategoryKeys", ArrayList(effect.selectedCategoryKeys))
                set("categoryTitle", effect.title)
                set("multiSelectApplyText", effect.buttons?.buttonApply)
                set("multiSelectResetText", effect.buttons?.buttonReset)
            }
            navController.navigate(SellerCabinetRoute.CategorySheet)
        }

        is MyAdsEffect.Internal.ShowSortSheet -> {
            // sortDefaults is a third parallel list, so sortKeys[i], sortLabels[i] and
            // sortDefaults[i] all describe one option.
            navController.currentBackStackEntry?.savedStateHandle?.apply {
                set("sortKeys", ArrayList(effect.sortOptions.map { it.key }))
                set("sortLabels", ArrayList(effect.sortOptions.map { it.label }))
                set("sortDefaults", ArrayList(effect.sortOptions.map { it.isDefault }))
                set("selectedSortKey", effect.selectedSortKey)
                set("sortTitle", effect.title)
            }
            navController.navigate(SellerCabinetRoute.SortSheet)
        }

        // ─── Навигация на Dialogs ────────────────────────────────────────────
        is MyAdsEffect.Internal.ShowDeleteConfirmation -> {
            // The texts object is encoded to a plain JSON String so it fits into the typed route
            // as an argument. Its class therefore has to be serializable with
            // kotlinx.serialization.
            val textsJson = Json.encodeToString(effect.texts)
            // count and the encoded texts are the only data the confirmation dialog receives;
            // nothing is written to savedStateHandle for it.
            navController.navigate(
                SellerCabinetRoute.DeleteConfirmation(
                    count = effect.count,
                    textsJson = textsJson,
                )
            )
        }

        is MyAdsEffect.Internal.ShowPackageLimitExceeded ->
            navController.navigate(
                SellerCabinetRoute.PackageLimitExceeded(
                    title = effect.title,
                    subtitle = effect.subtitle,
                    optionsJson = effect.optionsJson,
                    packageId = effect.packageId,
                    adIds = effect.adIds,
                    availableSlots = effect.availableSlots,
                    errorTextsJson = effect.errorTextsJson,
                )
            )
    }
}

/**
 * Unlike MyAds, NavigateBack here only pops and never falls back to the outer navigator.
 */
internal fun handlePackageApplyEffect(
    effect: PackageApplyEffect,
    navController: NavHostController,
    navigator: SellerCabinetNavigator,
) {
    when (effect) {
        is PackageApplyEffect.NavigateBack -> navController.popBackStack()

        is PackageApplyEffect.NavigateToAdDetails -> navigator.openAdDetails(effect.adId)

        is PackageApplyEffect.ShowSortSheet -> {
            // Uses the same keys as the MyAds sort sheet but writes them to the PackageApply
            // entry, because that entry is current when this effect is handled.
            navController.currentBackStackEntry?.savedStateHandle?.apply {
                set("sortKeys", ArrayList(effect.sortOptions.map { it.key }))
                set("sortLabels", ArrayList(effect.sortOptions.map { it.label }))
                set("sortDefaults", ArrayList(effect.sortOptions.map { it.isDefault }))
                set("selectedSortKey", effect.selectedSortKey)
                set("sortTitle", effect.title)
            }
            navController.navigate(SellerCabinetRoute.SortSheet)
        }

        is PackageApplyEffect.ShowLimitExceeded -> {
            // This effect carries objects, so options and errorTexts are encoded here. The MyAds
            // variant already carries optionsJson and errorTextsJson as strings, so both paths end
            // in the same route shape.
            val optionsJson = Json.encodeToString(effect.options)
            val errorTextsJson = Json.encodeToString(effect.errorTexts)
            navController.navigate(
                SellerCabinetRoute.PackageLimitExceeded(
                    title = effect.title,
                    subtitle = effect.subtitle,
                    optionsJson = optionsJson,
                    packageId = effect.packageId,
                    adIds = effect.adIds,
                    availableSlots = effect.availableSlots,
                    errorTextsJson = errorTextsJson,
                )
            )
        }

        is PackageApplyEffect.ShowApplyPackageSheet -> {
            // textsJson is forwarded exactly as received, without being re-encoded.
            navController.navigate(
                SellerCabinetRoute.ApplyPackage(
                    packageId = effect.packageId,
                    adIds = effect.adIds,
                    count = effect.count,
                    packageName = effect.packageName,
                    duration = effect.duration,
                    remainingSlots = effect.remainingSlots,
                    textsJson = effect.textsJson,
                )
            )
        }
    }
}

/**
 * Handles the same sort-sheet and back cases as PackageApply. It adds pricing navigation and a
 * success exit that unwinds the stack to MyAds.
 */
internal fun handleWalletApplyEffect(
    effect: WalletApplyEffect,
    navController: NavHostController,
    navigator: SellerCabinetNavigator,
) {
    when (effect) {
        is WalletApplyEffect.NavigateBack -> navController.popBackStack()

        is WalletApplyEffect.NavigateToAdDetails -> navigator.openAdDetails(effect.adId)

        is WalletApplyEffect.ShowSortSheet -> {
            navController.currentBackStackEntry?.savedStateHandle?.apply {
                set("sortKeys", ArrayList(effect.sortOptions.map { it.key }))
                set("sortLabels", ArrayList(effect.sortOptions.map { it.label }))
                set("sortDefaults", ArrayList(effect.sortOptions.map { it.isDefault }))
                set("selectedSortKey", effect.selectedSortKey)
                set("sortTitle", effect.title)
            }
            navController.navigate(SellerCabinetRoute.SortSheet)
        }

        is WalletApplyEffect.NavigateToPricing -> navController.navigate(
            SellerCabinetRoute.WalletPricing(
                serviceType = effect.serviceType,
                serviceName = effect.serviceName,
                selectedAdIds = effect.selectedAdIds,
                walletBalance = effect.walletBalance,
                walletBalanceFormatted = effect.walletBalanceFormatted,
            )
        )

        is WalletApplyEffect.ShowSuccess -> {
            // getBackStackEntry throws if no MyAds entry is on the stack. MyAds is the start
            // destination, and the pops in this file that target it keep it (inclusive = false).
            val myAdsEntry = navController.getBackStackEntry(SellerCabinetRoute.MyAds)
            // The message is written before popping, so it is already in MyAds' savedStateHandle
            // when that screen becomes current again.
            myAdsEntry.savedStateHandle["packageSuccessMessage"] = effect.message
            // Разбираем стек обратно до листинга объявлений
            navController.popBackStack(SellerCabinetRoute.MyAds, inclusive = false)
        }
    }
}

internal fun handleWalletPricingEffect(
    effect: WalletPricingEffect,
    navController: NavHostController,
    navigator: SellerCabinetNavigator,
) {
    when (effect) {
        is WalletPricingEffect.Dismiss -> navController.popBackStack()

        is WalletPricingEffect.NavigateToWallet -> {
            // The pricing dialog is removed first, so it is no longer on top when the user returns
            // from the wallet.
            navController.popBackStack()
            // The amount is handed to the outer navigator, which leaves this graph.
            navigator.openWallet(effect.amount)
        }

        is WalletPricingEffect.ShowSuccess -> {
            // Uses the same success path as WalletApply. From MyAds, SelectPromotion, WalletApply,
            // WalletPricing, the stack returns to just MyAds, carrying the message.
            val myAdsEntry = navController.getBackStackEntry(SellerCabinetRoute.MyAds)
            myAdsEntry.savedStateHandle["packageSuccessMessage"] = effect.message
            navController.popBackStack(SellerCabinetRoute.MyAds, inclusive = false)
        }
    }
}

/**
 * PackageApply is opened here with only packageId and without popUpTo, so SelectPromotion stays
 * underneath it and Back returns to it.
 */
internal fun handleSelectPromotionEffect(effect: SelectPromotionEffect, navController: NavHostController) {
    when (effect) {
        is SelectPromotionEffect.NavigateBack -> navController.popBackStack()
        is SelectPromotionEffect.NavigateToPackageApply ->
            navController.navigate(SellerCabinetRoute.PackageApply(effect.packageId))

        is SelectPromotionEffect.NavigateToWalletApply ->
            navController.navigate(SellerCabinetRoute.WalletApply(effect.serviceType))
    }
}

/**
 * ApplyFilters does not return filter values; it only sets a flag for the screen underneath.
 */
internal fun handleMoreFiltersEffect(effect: MoreFiltersEffect, navController: NavHostController) {
    when (effect) {
        is MoreFiltersEffect.NavigateBack -> navController.popBackStack()
        // ApplyFilters: помечаем предыдущий экран флагом и навигируем назад.
        is MoreFiltersEffect.ApplyFilters -> {
            // The flag must be set before popBackStack. After the pop, previousBackStackEntry
            // would point one entry lower, and the flag would land on the wrong screen.
            navController.previousBackStackEntry
                ?.savedStateHandle
                ?.set("moreFiltersApplied", true)
            navController.popBackStack()
        }

        is MoreFiltersEffect.ShowLocationPicker -> {
            // Shares the multi-select button keys with the promotion and category sheets; the
            // selected locations are stored as a key list.
            navController.currentBackStackEntry?.savedStateHandle?.apply {
                set("locationKeys", ArrayList(effect.locations.map { it.key }))
                set("locationLabels", ArrayList(effect.locations.map { it.label }))
                set("selectedLocationKeys", ArrayList(effect.selectedLocations))
                set("locationTitle", effect.title)
                set("multiSelectApplyText", effect.applyText)
                set("multiSelectResetText", effect.resetText)
            }
            navController.navigate(SellerCabinetRoute.LocationSheet)
        }

        is MoreFiltersEffect.ShowPhonePicker -> {
            // Phones are stored as a single list with no separate labels. The selected phone is
            // stored as given, alongside the shared single-select reset key.
            navController.currentBackStackEntry?.savedStateHandle?.apply {
                set("phoneList", ArrayList(effect.phones))
                set("selectedPhone", effect.selectedPhone)
                set("phoneTitle", effect.title)
                set("singleSelectResetText", effect.resetText)
            }
            navController.navigate(SellerCabinetRoute.PhoneSheet)
        }

        is MoreFiltersEffect.ShowPriceRange -> {
            // priceFrom and priceTo are stored exactly as the effect holds them, together with the
            // title, currency symbol, placeholders and button texts that the range sheet shows.
            navController.currentBackStackEntry?.savedStateHandle?.apply {
                set("priceFromValue", effect.priceFrom)
                set("priceToValue", effect.priceTo)
                set("priceTitle", effect.title)
                set("priceCurrencySymbol", effect.currencySymbol)
                set("priceFromPlaceholder", effect.fromPlaceholder)
                set("priceToPlaceholder", effect.toPlaceholder)
                set("priceResetText", effect.resetText)
                set("priceApplyText", effect.applyText)
            }
            navController.navigate(SellerCabinetRoute.PriceRangeSheet)
        }
    }
}
