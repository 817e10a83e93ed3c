/*
 * Declares the seller cabinet's data contract: a stored filter set, the info-banner flag, and
 * suspend calls for listing ads, bulk deleting or hiding with undo, and promotion packages and
 * wallet services. Each call wraps its payload in a Kotlin Result, so a caller must handle a
 * failed Result separately from any error variant inside the payload.
 */
package com.syverix.sellercabinet.domain.repository

import com.syverix.sellercabinet.domain.model.filters.MyAdsFilters
import com.syverix.sellercabinet.domain.model.promotion.PromotionHubResponse
import com.syverix.sellercabinet.domain.repository.myads.BulkActionResultData
import com.syverix.sellercabinet.domain.repository.myads.MyAdsResult
import com.syverix.sellercabinet.domain.repository.myads.UndoResultData
import com.syverix.sellercabinet.domain.repository.promotion.PackageAdsResult
import com.syverix.sellercabinet.domain.repository.promotion.PackageApplyResult
import com.syverix.sellercabinet.domain.repository.promotion.WalletAdsResult
import com.syverix.sellercabinet.domain.repository.promotion.WalletApplyResult
import com.syverix.sellercabinet.domain.repository.promotion.WalletPricingResult

interface SellerCabinetRepository {

    val filters: MyAdsFilters

    fun saveFilter(filters: MyAdsFilters)

    fun isInfoBannerDismissed(): Boolean
    fun setInfoBannerDismissed(dismissed: Boolean)

    // Bulk operations
    suspend fun deleteAds(adIds: List<Long>): Result<BulkActionResultData>
    suspend fun hideAds(adIds: List<Long>): Result<BulkActionResultData>
    /**
     * The token has the same type as BulkActionResultData.Success.undoToken; when that field is
     * null there is no token to pass here.
     */
    suspend fun undoAction(undoToken: String): Result<UndoResultData>

    suspend fun getMyAds(filters: MyAdsFilters?, next: String?): Result<MyAdsResult>

    suspend fun getPromotionHub(): Result<PromotionHubResponse>

    suspend fun applyPackage(
        packageId: Long,
        adIds: List<Long>,
        overLimitAction: String?,
    ): Result<PackageApplyResult>

    /**
     * The defaults of page 1, 20 items and no sort are fixed here, because Kotlin forbids
     * overriding functions from redeclaring them, so every implementation gets these values when a
     * caller omits them.
     */
    suspend fun getPackageAds(
        packageId: Long,
        page: Int = 1,
        pageSize: Int = 20,
        sort: String? = null,
    ): Result<PackageAdsResult>

    suspend fun getWalletAds(
        serviceType: String,
        page: Int = 1,
        pageSize: Int = 20,
        sort: String? = null,
    ): Result<WalletAdsResult>

    suspend fun getWalletPricing(
        serviceType: String,
        adIds: List<Long>,
    ): Result<WalletPricingResult>

    suspend fun applyWalletService(
        serviceType: String,
        adIds: List<Long>,
        periodDays: Int,
    ): Result<WalletApplyResult>
}
