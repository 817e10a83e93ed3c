/*
 * Fetches seller ads, promotion hub data, package and wallet promotion flows, and bulk hide,
 * delete and undo actions from the remote repository, and turns the responses into domain results
 * through the mapper. Every network method runs inside runCatching, so thrown exceptions come back
 * as a failed Result, while server-reported failures become typed Error, LimitExceeded,
 * InsufficientFunds or Expired values inside a successful Result. My Ads paging has two paths: the
 * first page is built from MyAdsFilters, and later pages replay the query string the server
 * returned as next. Filter state and the info banner flag go straight to the local repository and
 * AppPreferences, with no network call.
 */
package com.syverix.sellercabinet.data.repository

import com.syverix.sellercabinet.data.remote.mapper.SellerCabinetMapper
import com.syverix.sellercabinet.data.repository.local.SellerCabinetLocalRepository
import com.syverix.sellercabinet.data.repository.remote.SellerCabinetRemoteRepository
import com.syverix.sellercabinet.domain.model.ResponseCode
import com.syverix.sellercabinet.domain.model.filters.MyAdsFilters
import com.syverix.sellercabinet.domain.model.promotion.PromotionHubResponse
import com.syverix.sellercabinet.domain.repository.AppPreferences
import com.syverix.sellercabinet.domain.repository.SellerCabinetRepository
import com.syverix.sellercabinet.domain.repository.myads.BulkActionResultData
import com.syverix.sellercabinet.domain.repository.myads.MyAdsResult
import com.syverix.sellercabinet.domain.repository.myads.UndoResultData
import com.syverix.sellercabinet.domain.repository.promotion.PackageAdsResult
import com.syverix.sellercabinet.domain.repository.promotion.PackageApplyResult
import com.syverix.sellercabinet.domain.repository.promotion.WalletAdsResult
import com.syverix.sellercabinet.domain.repository.promotion.WalletApplyResult
import com.syverix.sellercabinet.domain.repository.promotion.WalletPricingResult

import io.ktor.http.decodeURLQueryComponent

/**
 * Holds no mutable state of its own; the remote repository, mapper, local cache and preferences
 * are all injected.
 */
class SellerCabinetRepositoryImpl(
    private val remoteRepository: SellerCabinetRemoteRepository,
    private val mapper: SellerCabinetMapper,
    private val localRepository: SellerCabinetLocalRepository,
    private val appPreferences: AppPreferences,
) : SellerCabinetRepository {

    // ===== My Ads =====

    override suspend fun getMyAds(filters: MyAdsFilters?, next: String?): Result<MyAdsResult> =
        runCatching {
            // A null next means a fresh load from the filters; otherwise next is the query string
            // from an earlier response, so the filters argument is ignored.
            if (next == null) {
                getMyAdsFirstPage(buildFirstPageQuery(filters))
            } else {
                getMyAdsNextPage(parseNextQuery(next))
            }
        }

    /**
     * Absent filters are left out of the map rather than sent empty. For example, statusKey
     * "active" with categoryKeys [3, 7] and no other filters gives
     * {"page":"1","status":"active","category":"3,7"}.
     */
    private fun buildFirstPageQuery(filters: MyAdsFilters?): Map<String, String> = buildMap {
        put("page", "1")
        filters?.statusKey?.let { put("status", it) }
        // The takeIf check means an empty list adds no promotion key at all, instead of an empty
        // value.
        filters?.promotionKeys?.takeIf { it.isNotEmpty() }
            ?.let { put("promotion", it.joinToString(",")) }
        filters?.categoryKeys?.takeIf { it.isNotEmpty() }
            ?.let { put("category", it.joinToString(",")) }
        filters?.keyword?.let { put("keyword", it) }
        filters?.locationKeys?.takeIf { it.isNotEmpty() }
            ?.let { put("location", it.joinToString(",")) }
        filters?.phone?.let { put("phone", it) }
        // Prices are sent as the toString of their own type, so the server sees whatever form that
        // type prints.
        filters?.priceMin?.let { put("price_from", it.toString()) }
        filters?.priceMax?.let { put("price_to", it.toString()) }
        filters?.sortKey?.let { put("sort", it) }
    }

    /** Parses `"?page=2&status=5"` → `{"page":"2","status":"5"}` with URL-decoded values. */
    private fun parseNextQuery(next: String): Map<String, String> =
        next.removePrefix("?").split("&").filter { it.isNotBlank() }.associate { part ->
            val (key, value) = part.split("=", limit = 2)
            // With limit 2, any further '=' stays in the value, and only values are decoded. For
            // example, "?page=2&keyword=red+car" gives {"page":"2","keyword":"red car"}. A
            // repeated key keeps its last value. A part with no '=' makes the destructuring throw,
            // which runCatching in getMyAds turns into a failed Result.
            key to value.decodeURLQueryComponent(plusIsSpace = true)
        }

    /**
     * Only the first page maps filters, sorting, package section, config and UI texts; a null
     * result list becomes an empty ads list.
     */
    private suspend fun getMyAdsFirstPage(query: Map<String, String>): MyAdsResult {
        val response = remoteRepository.getMyAds(query)
        return MyAdsResult(
            count    = response.count,
            next     = response.next,
            ads      = (response.results ?: emptyList()).map { mapper.mapMyAd(it) },
            filters  = response.filters?.let { mapper.mapFilters(it) },
            sorting  = response.sorting?.let { mapper.mapSorting(it) },
            packageSection = response.packageSection?.let { mapper.mapPackageSection(it) },
            config   = response.config?.let { mapper.mapMyAdsConfig(it) },
            uiTexts  = response.uiTexts?.let { mapper.mapUiTexts(it) },
        )
    }

    /**
     * Uses a separate endpoint and passes only count, next and ads, so callers should keep the
     * metadata from the first page.
     */
    private suspend fun getMyAdsNextPage(query: Map<String, String>): MyAdsResult {
        val response = remoteRepository.getMyAdsPage(query)
        return MyAdsResult(
            count = response.count,
            next  = response.next,
            ads   = (response.results ?: emptyList()).map { mapper.mapMyAd(it) },
        )
    }

    // ===== Promotion Hub =====

    override suspend fun getPromotionHub(): Result<PromotionHubResponse> = runCatching {
        val response = remoteRepository.getPromotionHub()
        // mapNotNull drops every block the mapper returns null for, and a missing block list gives
        // an empty list.
        PromotionHubResponse(
            blocks = response.blocks
                ?.mapNotNull { dto -> mapper.mapPromotionBlock(dto) }
                ?: emptyList(),
            uiTexts = response.uiTexts
                ?.screenPromotion
                ?.let { dto -> mapper.mapScreenPromotionTexts(dto) },
        )
    }

    override suspend fun getPackageAds(
        packageId: Long,
        page: Int,
        pageSize: Int,
        sort: String?,
    ): Result<PackageAdsResult> = runCatching {
        val response = remoteRepository.getPackageAds(packageId, page, pageSize, sort)
        // hasMore is true whenever the server sent a next link. overLimitOptions falls back to an
        // empty list when either config or its options are null.
        PackageAdsResult(
            packageInfo = mapper.mapPackageApplyInfo(response.packageInfo),
            count = response.count,
            hasMore = response.next != null,
            ads = response.results.map { mapper.mapMyAd(it) },
            sorting = mapper.mapSorting(response.sorting),
            overLimitOptions = response.config
                ?.overLimitOptions
                ?.map { mapper.mapOverLimitOption(it) }
                ?: emptyList(),
            uiTexts = mapper.mapPackageApplyUiTexts(response.uiTexts),
            confirmTexts = mapper.mapSheetConfirmApplyTexts(response.uiTexts.sheetConfirmApply),
            limitExceededTexts = mapper.mapSheetLimitExceededTexts(response.uiTexts.sheetLimitExceeded),
            errorTexts = mapper.mapSheetErrorTexts(response.uiTexts.sheetError),
        )
    }

    override suspend fun applyPackage(
        packageId: Long,
        adIds: List<Long>,
        overLimitAction: String?,
    ): Result<PackageApplyResult> = runCatching {
        val response = remoteRepository.applyPackage(packageId, adIds, overLimitAction)

        // The branches are checked in order, so a success flag is trusted only when both
        // appliedCount and packageInfo are present. Otherwise the code decides the case. For
        // example, success=true with appliedCount=null and an unmatched code ends in Error.
        when {
            // The null checks in this condition let appliedCount and packageInfo be read as
            // non-null in the Success branch.
            response.success && response.appliedCount != null && response.packageInfo != null -> {
                PackageApplyResult.Success(
                    appliedCount = response.appliedCount,
                    slotsUsed = response.packageInfo.slotsUsed,
                    slotsTotal = response.packageInfo.slotsTotal,
                    slotsRemaining = response.packageInfo.slotsRemaining,
                )
            }
            // Numbers the server omits become 0 and the formatted cost becomes "", so the UI still
            // gets a complete LimitExceeded value.
            ResponseCode.fromValue(response.code) == ResponseCode.LIMIT_EXCEEDED -> {
                PackageApplyResult.LimitExceeded(
                    selectedCount = response.selectedCount ?: 0,
                    slotsAvailable = response.slotsAvailable ?: 0,
                    extraCount = response.extraCount ?: 0,
                    extraCostFormatted = response.extraCostFormatted ?: "",
                )
            }
            // Both insufficient codes produce the same InsufficientFunds result, with missing
            // amounts set to 0.0 and text to "".
            ResponseCode.fromValue(response.code) == ResponseCode.INSUFFICIENT_FUNDS ||
            ResponseCode.fromValue(response.code) == ResponseCode.INSUFFICIENT_BALANCE -> {
                PackageApplyResult.InsufficientFunds(
                    required = response.required ?: 0.0,
                    requiredFormatted = response.requiredFormatted ?: "",
                    balance = response.balance ?: 0.0,
                    balanceFormatted = response.balanceFormatted ?: "",
                )
            }
            else -> {
                // Every code that is neither success nor a recognised failure ends here with a
                // fixed message; the server's code is not passed on.
                PackageApplyResult.Error(
                    message = "Unknown error",
                )
            }
        }
    }

    override suspend fun getWalletAds(
        serviceType: String,
        page: Int,
        pageSize: Int,
        sort: String?,
    ): Result<WalletAdsResult> = runCatching {
        val response = remoteRepository.getWalletAds(serviceType, page, pageSize, sort)
        // Map the service info; throw if the service type is unknown
        val service = mapper.mapWalletServiceInfo(response.service)
            ?: error("Unknown service type: ${response.service.type}")
        // As with package ads, hasMore only records whether next was non-null, and the caller
        // decides which page to request next.
        WalletAdsResult(
            service = service,
            wallet = mapper.mapWallet(response.wallet),
            count = response.count,
            hasMore = response.next != null,
            ads = response.results.map { mapper.mapMyAd(it) },
            sorting = mapper.mapSorting(response.sorting),
            uiTexts = mapper.mapScreenWalletApplyTexts(response.uiTexts.screenWalletApply),
        )
    }

    override suspend fun getWalletPricing(
        serviceType: String,
        adIds: List<Long>,
    ): Result<WalletPricingResult> = runCatching {
        val response = remoteRepository.getWalletPricing(serviceType, adIds)
        // Map the service info; throw if the service type is unknown
        val service = mapper.mapWalletServiceInfo(response.service)
            ?: error("Unknown service type: ${response.service.type}")
        // The pricing periods are mapped one to one, in server order.
        WalletPricingResult(
            service = service,
            wallet = mapper.mapWallet(response.wallet),
            periods = response.periods.map { mapper.mapPricingPeriod(it) },
            uiTexts = mapper.mapSheetPricingTexts(response.uiTexts.sheetPricing),
            errorTexts = mapper.mapSheetErrorTexts(response.uiTexts.sheetError),
        )
    }

    override suspend fun applyWalletService(
        serviceType: String,
        adIds: List<Long>,
        periodDays: Int,
    ): Result<WalletApplyResult> = runCatching {
        val response = remoteRepository.applyWalletService(serviceType, adIds, periodDays)

        when {
            // Unlike applyPackage, success needs only appliedCount. The charge and balance fields
            // fall back to 0.0 and "" when missing.
            response.success && response.appliedCount != null -> {
                WalletApplyResult.Success(
                    appliedCount = response.appliedCount,
                    totalCharged = response.totalCharged ?: 0.0,
                    totalChargedFormatted = response.totalChargedFormatted ?: "",
                    walletBalanceAfter = response.walletBalanceAfter ?: 0.0,
                    walletBalanceAfterFormatted = response.walletBalanceAfterFormatted ?: "",
                )
            }
            // Both insufficient codes give the same result. Every other code becomes Error.
            ResponseCode.fromValue(response.code) == ResponseCode.INSUFFICIENT_FUNDS ||
            ResponseCode.fromValue(response.code) == ResponseCode.INSUFFICIENT_BALANCE -> {
                WalletApplyResult.InsufficientFunds(
                    required = response.required ?: 0.0,
                    requiredFormatted = response.requiredFormatted ?: "",
                    balance = response.balance ?: 0.0,
                    balanceFormatted = response.balanceFormatted ?: "",
                )
            }
            else -> {
                WalletApplyResult.Error(
                    message = "Unknown error",
                )
            }
        }
    }

    // ===== Managing Ads =====

    override suspend fun hideAds(adIds: List<Long>): Result<BulkActionResultData> = runCatching {
        // Failure has two channels: a thrown call gives a failed Result, while success=false gives
        // a successful Result holding BulkActionResultData.Error.
        val response = remoteRepository.hideAds(adIds)
        if (response.success) {
            BulkActionResultData.Success(
                affectedCount = response.affectedCount,
                undoToken = response.undoToken,
            )
        } else {
            BulkActionResultData.Error("Failed to hide ads")
        }
    }

    override suspend fun deleteAds(adIds: List<Long>): Result<BulkActionResultData> = runCatching {
        // Follows the same success and error shape as hideAds; the undo token is passed through
        // for undoAction.
        val response = remoteRepository.deleteAds(adIds)
        if (response.success) {
            BulkActionResultData.Success(
                affectedCount = response.affectedCount,
                undoToken = response.undoToken,
            )
        } else {
            BulkActionResultData.Error("Failed to delete ads")
        }
    }

    override suspend fun undoAction(undoToken: String): Result<UndoResultData> = runCatching {
        // A restoredCount the server omits becomes 0.
        val response = remoteRepository.undoAction(undoToken)
        if (response.success) {
            UndoResultData.Success(
                restoredCount = response.restoredCount ?: 0,
            )
        } else {
            // Every unsuccessful undo is reported as Expired, whatever the server's reason.
            UndoResultData.Expired
        }
    }

    // ===== Filter State & Info Banner =====

    override val filters: MyAdsFilters get() = localRepository.cachedMyAdsFilters

    override fun saveFilter(filters: MyAdsFilters) {
        // Writes the same cached property that the filters getter reads, so the next read returns
        // these filters.
        localRepository.cachedMyAdsFilters = filters
    }

    /**
     * The banner flag is stored in AppPreferences, separate from the filter cache.
     */
    override fun isInfoBannerDismissed(): Boolean = appPreferences.isInfoBannerDismissed()

    override fun setInfoBannerDismissed(dismissed: Boolean) {
        // Passing false clears the flag, so the banner can show again.
        appPreferences.setInfoBannerDismissed(dismissed)
    }
}
