/*
 * Turns the seller cabinet's network DTOs into domain models: the ads list, filters and sorting,
 * screen text bundles, number format, promotion blocks, the wallet, packages and pricing periods.
 * Each method maps one DTO to one model. Larger mappers pass child DTOs to smaller ones through
 * function references: mapFilters hands each filter to mapSelectFilter, mapPriceFilter or
 * mapTextFilter, and the promotion path uses mapVasPackage, mapWalletService and
 * mapSheetErrorTexts. Many nullable strings are replaced with empty strings or fixed defaults,
 * while some optional nested sections stay null. Type strings are resolved through
 * PromotionType.getType, AdStatus.getStatus and WalletServiceType.fromSlug, and promotion blocks
 * or wallet services of unknown kind are dropped instead of causing a failure.
 */
package com.syverix.sellercabinet.data.remote.mapper

import com.syverix.sellercabinet.data.remote.dto.NumberFormatDto
import com.syverix.sellercabinet.data.remote.dto.VasPackageDto
import com.syverix.sellercabinet.data.remote.dto.filters.FilterDto
import com.syverix.sellercabinet.data.remote.dto.filters.FilterOptionDto
import com.syverix.sellercabinet.data.remote.dto.filters.FiltersDto
import com.syverix.sellercabinet.data.remote.dto.filters.PriceFilterDto
import com.syverix.sellercabinet.data.remote.dto.filters.SortOptionDto
import com.syverix.sellercabinet.data.remote.dto.filters.SortingDto
import com.syverix.sellercabinet.data.remote.dto.filters.TextFilterDto
import com.syverix.sellercabinet.data.remote.dto.myads.MyAdDto
import com.syverix.sellercabinet.data.remote.dto.myads.MyAdsConfigDto
import com.syverix.sellercabinet.data.remote.dto.myads.UiTextsDto
import com.syverix.sellercabinet.data.remote.dto.promotion.AdPromotionDto
import com.syverix.sellercabinet.data.remote.dto.promotion.OverLimitOptionDto
import com.syverix.sellercabinet.data.remote.dto.promotion.PackageApplyInfoDto
import com.syverix.sellercabinet.data.remote.dto.promotion.PackageApplyUiTextsDto
import com.syverix.sellercabinet.data.remote.dto.promotion.PackagesBlockDto
import com.syverix.sellercabinet.data.remote.dto.promotion.PricingPeriodDto
import com.syverix.sellercabinet.data.remote.dto.promotion.PromotionBlockDto
import com.syverix.sellercabinet.data.remote.dto.promotion.ScreenPromotionTextsDto
import com.syverix.sellercabinet.data.remote.dto.promotion.ScreenWalletApplyTextsDto
import com.syverix.sellercabinet.data.remote.dto.promotion.SheetConfirmApplyTextsDto
import com.syverix.sellercabinet.data.remote.dto.promotion.SheetErrorTextsDto
import com.syverix.sellercabinet.data.remote.dto.promotion.SheetLimitExceededTextsDto
import com.syverix.sellercabinet.data.remote.dto.promotion.SheetPricingTextsDto
import com.syverix.sellercabinet.data.remote.dto.promotion.UnknownPromotionBlockDto
import com.syverix.sellercabinet.data.remote.dto.promotion.WalletBlockDto
import com.syverix.sellercabinet.data.remote.dto.promotion.WalletDto
import com.syverix.sellercabinet.data.remote.dto.promotion.WalletServiceDto
import com.syverix.sellercabinet.data.remote.dto.promotion.WalletServiceInfoDto
import com.syverix.sellercabinet.data.remote.dto.promotion.WalletServicesBlockDto
import com.syverix.sellercabinet.domain.model.DialogDeleteTexts
import com.syverix.sellercabinet.domain.model.FilterBottomSheetTexts
import com.syverix.sellercabinet.domain.model.FilterSheetButtons
import com.syverix.sellercabinet.domain.model.MyAdsConfig
import com.syverix.sellercabinet.domain.model.NumberFormat
import com.syverix.sellercabinet.domain.model.PackageSection
import com.syverix.sellercabinet.domain.model.ScreenBulkActionsTexts
import com.syverix.sellercabinet.domain.model.ScreenMoreFiltersTexts
import com.syverix.sellercabinet.domain.model.ScreenMyAdsTexts
import com.syverix.sellercabinet.domain.model.ScreenPackageApplyTexts
import com.syverix.sellercabinet.domain.model.ScreenPromotionTexts
import com.syverix.sellercabinet.domain.model.ScreenWalletApplyTexts
import com.syverix.sellercabinet.domain.model.SheetConfirmApplyTexts
import com.syverix.sellercabinet.domain.model.SheetErrorTexts
import com.syverix.sellercabinet.domain.model.SheetLimitExceededTexts
import com.syverix.sellercabinet.domain.model.SheetPricingTexts
import com.syverix.sellercabinet.domain.model.SnackbarSuccessTexts
import com.syverix.sellercabinet.domain.model.UiTexts
import com.syverix.sellercabinet.domain.model.VasPackage
import com.syverix.sellercabinet.domain.model.filters.Filter
import com.syverix.sellercabinet.domain.model.filters.FilterOption
import com.syverix.sellercabinet.domain.model.filters.Filters
import com.syverix.sellercabinet.domain.model.filters.PriceFilter
import com.syverix.sellercabinet.domain.model.filters.SortOption
import com.syverix.sellercabinet.domain.model.filters.Sorting
import com.syverix.sellercabinet.domain.model.filters.TextFilter
import com.syverix.sellercabinet.domain.model.myads.AdStatus
import com.syverix.sellercabinet.domain.model.myads.MyAd
import com.syverix.sellercabinet.domain.model.promotion.AdPromotion
import com.syverix.sellercabinet.domain.model.promotion.OverLimitOption
import com.syverix.sellercabinet.domain.model.promotion.PackageApplyInfo
import com.syverix.sellercabinet.domain.model.promotion.PackagesBlock
import com.syverix.sellercabinet.domain.model.promotion.PricingPeriod
import com.syverix.sellercabinet.domain.model.promotion.PromotionBlock
import com.syverix.sellercabinet.domain.model.promotion.PromotionType
import com.syverix.sellercabinet.domain.model.promotion.Wallet
import com.syverix.sellercabinet.domain.model.promotion.WalletBlock
import com.syverix.sellercabinet.domain.model.promotion.WalletService
import com.syverix.sellercabinet.domain.model.promotion.WalletServiceType
import com.syverix.sellercabinet.domain.model.promotion.WalletServicesBlock
import com.syverix.sellercabinet.data.remote.dto.myads.PackageSectionDto

/**
 * Holds no fields, so no state carries over between calls and the methods can be called in any
 * order. Each method builds its result only from its argument.
 */
class SellerCabinetMapper {

    // ── MyAds ─────────────────────────────────────────────────────────────────

    fun mapMyAd(dto: MyAdDto) = MyAd(
        id = dto.id,
        title = dto.title,
        price = dto.price,
        priceRaw = dto.priceRaw,
        currency = dto.currency,
        imageUrl = dto.imageUrl,
        status = AdStatus.getStatus(dto.status),
        metaLine = dto.metaLine,
        promotion = dto.promotion?.let(::mapAdPromotion),
        isSelectable = dto.isSelectable,
    )

    /**
     * The type string is resolved by PromotionType.getType, and the other fields are copied. A
     * null expires becomes an empty string. mapMyAd calls this only when the ad has a promotion,
     * so an ad without one gets a null promotion rather than an empty AdPromotion.
     */
    fun mapAdPromotion(dto: AdPromotionDto) = AdPromotion(
        type = PromotionType.getType(dto.type),
        label = dto.label,
        color = dto.color,
        expires = dto.expires ?: "",
    )

    /**
     * Every filter is optional, and a missing one stays null instead of becoming an empty filter.
     * Category, status, promotion, location and phone share the select shape, while price and
     * keyword use their own mappers. Example: a DTO carrying only keyword yields a Filters with
     * keyword set and the other six fields null.
     */
    fun mapFilters(dto: FiltersDto) = Filters(
        category = dto.category?.let(::mapSelectFilter),
        status = dto.status?.let(::mapSelectFilter),
        promotion = dto.promotion?.let(::mapSelectFilter),
        location = dto.location?.let(::mapSelectFilter),
        phone = dto.phone?.let(::mapSelectFilter),
        price = dto.price?.let(::mapPriceFilter),
        keyword = dto.keyword?.let(::mapTextFilter),
    )

    /**
     * Options are mapped one-to-one in the order the server sent them. An empty options list
     * yields an empty list, not null. Duplicate keys are kept as they are.
     */
    fun mapSelectFilter(dto: FilterDto) = Filter(
        label = dto.label,
        placeholder = dto.placeholder,
        options = dto.options.map(::mapFilterOption),
    )

    /**
     * Key and label are copied without any check or trimming.
     */
    fun mapFilterOption(dto: FilterOptionDto) = FilterOption(
        key = dto.key,
        label = dto.label,
    )

    /**
     * A null currencySymbol or currencyPosition becomes an empty string here. mapNumberFormat
     * differs: there a missing position becomes "before". A price filter sent without a position
     * therefore carries "" and not a default side.
     */
    fun mapPriceFilter(dto: PriceFilterDto) = PriceFilter(
        label = dto.label,
        labelFrom = dto.labelFrom,
        labelTo = dto.labelTo,
        currencySymbol = dto.currencySymbol ?: "",
        currencyPosition = dto.currencyPosition ?: "",
    )

    /**
     * Label and placeholder are copied as given, with no fallback for missing values.
     */
    fun mapTextFilter(dto: TextFilterDto) = TextFilter(
        label = dto.label,
        placeholder = dto.placeholder,
    )

    /**
     * One-to-one copy, used by mapSorting for each entry in its options list.
     */
    fun mapSortOption(dto: SortOptionDto) = SortOption(
        key = dto.key,
        label = dto.label,
    )

    /**
     * current is copied unchanged. The mapper does not check that it matches any option key.
     * Options keep their server order.
     */
    fun mapSorting(dto: SortingDto) = Sorting(
        current = dto.current,
        options = dto.options.map(::mapSortOption),
    )

    /**
     * Each package goes through mapVasPackage, so the same defaults apply here, such as a null
     * progressPercent becoming 0.
     */
    fun mapPackageSection(dto: PackageSectionDto) = PackageSection(
        title = dto.title,
        subtitle = dto.subtitle,
        packages = dto.packages.map(::mapVasPackage),
    )

    /**
     * Only null values are replaced, so explicit values survive even when they look unusual.
     * Example: an all-null DTO yields ",", ".", 2, "" and "before". A DTO with decimalPlaces 0
     * keeps 0, because 0 is not null.
     */
    fun mapNumberFormat(dto: NumberFormatDto) = NumberFormat(
        thousandsSeparator = dto.thousandsSeparator ?: ",",
        decimalSeparator = dto.decimalSeparator ?: ".",
        decimalPlaces = dto.decimalPlaces ?: 2,
        currencySymbol = dto.currencySymbol ?: "",
        currencyPosition = dto.currencyPosition ?: "before",
    )

    /**
     * undoTimeoutSeconds is copied without a range check, so zero or a negative value passes
     * through unchanged.
     */
    fun mapMyAdsConfig(dto: MyAdsConfigDto) = MyAdsConfig(
        undoTimeoutSeconds = dto.undoTimeoutSeconds,
    )

    /**
     * Four sections are always built: screenMyAds, screenBulkActions, dialogDelete and
     * snackbarSuccess. If one is missing from the DTO, each of its fields becomes "". Three parts
     * stay null when absent: screenMoreFilters, filterBottomSheet and numberFormat. Inside the
     * bottom sheet, a missing singleSelect or multiSelect still produces a FilterSheetButtons with
     * empty strings. The price part contributes only its buttonApply, as priceApply.
     */
    fun mapUiTexts(dto: UiTextsDto) = UiTexts(
        screenMyAds = ScreenMyAdsTexts(
            title = dto.screenMyAds?.title ?: "",
            buttonPromotion = dto.screenMyAds?.buttonPromotion ?: "",
            checkboxSelectAll = dto.screenMyAds?.checkboxSelectAll ?: "",
            sortLabel = dto.screenMyAds?.sortLabel ?: "",
            emptyTitle = dto.screenMyAds?.emptyTitle ?: "",
            emptySubtitle = dto.screenMyAds?.emptySubtitle ?: "",
        ),
        screenBulkActions = ScreenBulkActionsTexts(
            selectedCount = dto.screenBulkActions?.selectedCount ?: "",
            buttonHide = dto.screenBulkActions?.buttonHide ?: "",
            buttonDelete = dto.screenBulkActions?.buttonDelete ?: "",
        ),
        screenMoreFilters = dto.screenMoreFilters?.let {
            // Built only when the section exists. Even then, each null string inside it becomes
            // "".
            ScreenMoreFiltersTexts(
                title = it.title ?: "",
                buttonApply = it.buttonApply ?: "",
                buttonReset = it.buttonReset ?: "",
            )
        },
        dialogDelete = DialogDeleteTexts(
            icon = dto.dialogDelete?.icon ?: "",
            title = dto.dialogDelete?.title ?: "",
            titlePlural = dto.dialogDelete?.titlePlural ?: "",
            subtitle = dto.dialogDelete?.subtitle ?: "",
            subtitlePlural = dto.dialogDelete?.subtitlePlural ?: "",
            buttonCancel = dto.dialogDelete?.buttonCancel ?: "",
            buttonDelete = dto.dialogDelete?.buttonDelete ?: "",
        ),
        snackbarSuccess = SnackbarSuccessTexts(
            hideSingle = dto.snackbarSuccess?.hideSingle ?: "",
            hidePlural = dto.snackbarSuccess?.hidePlural ?: "",
            deleteSingle = dto.snackbarSuccess?.deleteSingle ?: "",
            deletePlural = dto.snackbarSuccess?.deletePlural ?: "",
            promotionApplied = dto.snackbarSuccess?.promotionApplied ?: "",
            buttonUndo = dto.snackbarSuccess?.buttonUndo ?: "",
        ),
        filterBottomSheet = dto.filterBottomSheet?.let { sheet ->
            FilterBottomSheetTexts(
                singleSelect = FilterSheetButtons(
                    buttonApply = sheet.singleSelect?.buttonApply ?: "",
                    buttonReset = sheet.singleSelect?.buttonReset ?: "",
                ),
                multiSelect = FilterSheetButtons(
                    buttonApply = sheet.multiSelect?.buttonApply ?: "",
                    buttonReset = sheet.multiSelect?.buttonReset ?: "",
                ),
                priceApply = sheet.price?.buttonApply ?: "",
            )
        },
        numberFormat = dto.numberFormat?.let(::mapNumberFormat),
    )

    // ── Promotion ─────────────────────────────────────────────────────────────

    fun mapPromotionBlock(dto: PromotionBlockDto): PromotionBlock? = when (dto) {
        is PackagesBlockDto ->
            PackagesBlock(
                title = dto.uiTexts?.sectionTitle ?: "",
                subtitle = dto.uiTexts?.sectionSubtitle,
                slotsLabel = dto.uiTexts?.slotsLabel,
                packages = dto.packages.map(::mapVasPackage),
                sheetError = dto.uiTexts?.sheetError?.let(::mapSheetErrorTexts),
            )

        is WalletBlockDto ->
            WalletBlock(
                title = dto.uiTexts?.sectionTitle ?: "",
                wallet = Wallet(
                    balance = dto.balance,
                    balanceFormatted = dto.balanceFormatted,
                    currency = dto.currency,
                ),
                balanceLabel = dto.uiTexts?.balanceLabel,
                buttonTopUp = dto.uiTexts?.buttonTopUp,
            )

        is WalletServicesBlockDto ->
            WalletServicesBlock(
                title = dto.uiTexts?.sectionTitle ?: "",
                subtitle = dto.uiTexts?.sectionSubtitle,
                walletServices = dto.services.mapNotNull(::mapWalletService),
            )

        is UnknownPromotionBlockDto -> null
    }

    /**
     * Copies balance, balanceFormatted and currency unchanged. These are the same three fields
     * mapPromotionBlock reads from a WalletBlockDto when it builds its Wallet.
     */
    fun mapWallet(dto: WalletDto) = Wallet(
        balance = dto.balance,
        balanceFormatted = dto.balanceFormatted,
        currency = dto.currency,
    )

    /**
     * mapPromotionBlock calls this through mapNotNull, so returning null removes the entry from
     * walletServices. Example: three services where one has an unrecognised type yield a list of
     * two.
     */
    fun mapWalletService(dto: WalletServiceDto): WalletService? {
        // Whether a slug counts as known is decided entirely by WalletServiceType.fromSlug and its
        // isKnown flag. This method adds no checks of its own.
        val type = WalletServiceType.fromSlug(dto.type)
        if (!type.isKnown) return null // сервис с неизвестным типом — пропускаем
        // Only the type is resolved; name, title and badgeColor are copied as received.
        return WalletService(
            type = type,
            name = dto.name,
            title = dto.title,
            badgeColor = dto.badgeColor,
        )
    }

    /**
     * serviceType is resolved by PromotionType.getType, and a null progressPercent becomes 0. The
     * percent is not recomputed from the slot counts, and slotsUsed is not checked against
     * slotsTotal. Example: slotsTotal 10, slotsUsed 3 and progressPercent null give 0, not 30.
     */
    fun mapVasPackage(dto: VasPackageDto) = VasPackage(
        id = dto.id,
        name = dto.name,
        serviceType = PromotionType.getType(dto.serviceType),
        serviceLabel = dto.serviceLabel,
        categoryName = dto.categoryName,
        period = dto.period,
        slotsTotal = dto.slotsTotal,
        slotsUsed = dto.slotsUsed,
        slotsLabel = dto.slotsLabel,
        progressPercent = dto.progressPercent ?: 0,
    )

    /**
     * Applies the same unknown-type filter and copies the same fields as mapWalletService, but
     * reads a WalletServiceInfoDto. A caller mapping a list of these needs mapNotNull or a similar
     * step to discard the null results.
     */
    fun mapWalletServiceInfo(dto: WalletServiceInfoDto): WalletService? {
        val type = WalletServiceType.fromSlug(dto.type)
        // Returns null even for a single item whose type is not recognised, so callers must handle
        // a nullable result.
        if (!type.isKnown) return null
        return WalletService(
            type = type,
            name = dto.name,
            title = dto.title,
            badgeColor = dto.badgeColor,
        )
    }

    /**
     * Differs from mapVasPackage in three ways: it has no categoryName, it carries slotsAvailable,
     * and it passes progressPercent through with no default. slotsAvailable is taken from the DTO
     * and is not derived from slotsTotal minus slotsUsed.
     */
    fun mapPackageApplyInfo(dto: PackageApplyInfoDto) = PackageApplyInfo(
        id = dto.id,
        name = dto.name,
        serviceType = PromotionType.getType(dto.serviceType),
        serviceLabel = dto.serviceLabel,
        period = dto.period,
        slotsTotal = dto.slotsTotal,
        slotsUsed = dto.slotsUsed,
        slotsAvailable = dto.slotsAvailable,
        slotsLabel = dto.slotsLabel,
        progressPercent = dto.progressPercent,
    )

    /**
     * All four fields are copied. priceFormatted arrives as ready-made text, and no number
     * formatting happens here.
     */
    fun mapOverLimitOption(dto: OverLimitOptionDto) = OverLimitOption(
        id = dto.id,
        label = dto.label,
        description = dto.description,
        priceFormatted = dto.priceFormatted,
    )

    /**
     * Every field is read from the nested screenPackageApply without a safe call, so that section
     * must be present in the DTO. Unlike mapUiTexts, no empty-string fallbacks are applied here.
     */
    fun mapPackageApplyUiTexts(dto: PackageApplyUiTextsDto) = ScreenPackageApplyTexts(
        title = dto.screenPackageApply.title,
        slotsLabel = dto.screenPackageApply.slotsLabel,
        infoBanner = dto.screenPackageApply.infoBanner,
        checkboxSelectAll = dto.screenPackageApply.checkboxSelectAll,
        sortLabel = dto.screenPackageApply.sortLabel,
        buttonApply = dto.screenPackageApply.buttonApply,
        buttonApplyDisabled = dto.screenPackageApply.buttonApplyDisabled,
        emptyTitle = dto.screenPackageApply.emptyTitle,
        emptySubtitle = dto.screenPackageApply.emptySubtitle,
    )

    /**
     * Direct field copy with no defaults, so each text keeps whatever nullability the DTO and
     * model declare.
     */
    fun mapSheetConfirmApplyTexts(dto: SheetConfirmApplyTextsDto) = SheetConfirmApplyTexts(
        title = dto.title,
        subtitle = dto.subtitle,
        rowPackage = dto.rowPackage,
        rowDuration = dto.rowDuration,
        rowRemaining = dto.rowRemaining,
        remainingValue = dto.remainingValue,
        buttonApply = dto.buttonApply,
        buttonCancel = dto.buttonCancel,
    )

    /**
     * Copies title and subtitle unchanged.
     */
    fun mapSheetLimitExceededTexts(dto: SheetLimitExceededTextsDto) = SheetLimitExceededTexts(
        title = dto.title,
        subtitle = dto.subtitle,
    )

    /**
     * mapPromotionBlock also uses this for a packages block's sheetError. That error stays null
     * there when either uiTexts or its sheetError is missing.
     */
    fun mapSheetErrorTexts(dto: SheetErrorTextsDto) = SheetErrorTexts(
        title = dto.title,
        message = dto.message,
        buttonRetry = dto.buttonRetry,
        buttonCancel = dto.buttonCancel,
    )

    /**
     * Every field is copied unchanged, and none of the price fields are derived here.
     * discountPercent and originalTotal are not recomputed from total. isDefault is not checked
     * for uniqueness, so several periods, or none, may be marked as default.
     */
    fun mapPricingPeriod(dto: PricingPeriodDto) = PricingPeriod(
        days = dto.days,
        label = dto.label,
        total = dto.total,
        totalFormatted = dto.totalFormatted,
        discountPercent = dto.discountPercent,
        originalTotal = dto.originalTotal,
        originalTotalFormatted = dto.originalTotalFormatted,
        isDefault = dto.isDefault,
    )

    /**
     * Copies title and subtitle with no fallbacks.
     */
    fun mapScreenPromotionTexts(dto: ScreenPromotionTextsDto) = ScreenPromotionTexts(
        title = dto.title,
        subtitle = dto.subtitle,
    )

    /**
     * Direct one-to-one copy. The enabled and disabled apply labels arrive as separate strings,
     * and this mapper does not choose between them.
     */
    fun mapScreenWalletApplyTexts(dto: ScreenWalletApplyTextsDto) = ScreenWalletApplyTexts(
        title = dto.title,
        subtitle = dto.subtitle,
        checkboxSelectAll = dto.checkboxSelectAll,
        buttonApply = dto.buttonApply,
        buttonApplyDisabled = dto.buttonApplyDisabled,
        emptyTitle = dto.emptyTitle,
        emptySubtitle = dto.emptySubtitle,
    )

    /**
     * Every label and message is copied unchanged. The texts come from the DTO as they are, and
     * nothing here fills in amounts or checks the balance.
     */
    fun mapSheetPricingTexts(dto: SheetPricingTextsDto) = SheetPricingTexts(
        title = dto.title,
        subtitle = dto.subtitle,
        discountLabel = dto.discountLabel,
        rowAdsCount = dto.rowAdsCount,
        rowDuration = dto.rowDuration,
        rowBalance = dto.rowBalance,
        rowTotal = dto.rowTotal,
        buttonPay = dto.buttonPay,
        buttonTopup = dto.buttonTopup,
        insufficientFundsMessage = dto.insufficientFundsMessage,
    )
}
