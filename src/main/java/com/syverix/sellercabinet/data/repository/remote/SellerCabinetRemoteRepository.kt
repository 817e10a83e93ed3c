/*
 * Declares the suspending remote calls behind the seller cabinet, each returning its own response
 * DTO. Ad listing takes a raw query map and comes in a plain and a paginated form. Bulk hide and
 * delete take ad ids, while undo takes a token string. Promotion calls read a hub, page through
 * package or wallet ads, price and apply wallet services, and apply packages.
 */
package com.syverix.sellercabinet.data.repository.remote

import com.syverix.sellercabinet.data.remote.dto.myads.BulkActionResponseDto
import com.syverix.sellercabinet.data.remote.dto.myads.MyAdsPaginationResponseDto
import com.syverix.sellercabinet.data.remote.dto.myads.MyAdsResponseDto
import com.syverix.sellercabinet.data.remote.dto.myads.UndoResponseDto
import com.syverix.sellercabinet.data.remote.dto.promotion.PackageAdsResponseDto
import com.syverix.sellercabinet.data.remote.dto.promotion.PackageApplyResponseDto
import com.syverix.sellercabinet.data.remote.dto.promotion.PromotionHubResponseDto
import com.syverix.sellercabinet.data.remote.dto.promotion.WalletAdsResponseDto
import com.syverix.sellercabinet.data.remote.dto.promotion.WalletApplyResponseDto
import com.syverix.sellercabinet.data.remote.dto.promotion.WalletPricingResponseDto

/**
 * Интерфейс удалённого репозитория личного кабинета селлера.
 */
interface SellerCabinetRemoteRepository {
    /**
     * Filter keys and values travel as plain strings, so callers must encode filters themselves.
     */
    suspend fun getMyAds(query: Map<String, String>): MyAdsResponseDto
    suspend fun getMyAdsPage(query: Map<String, String>): MyAdsPaginationResponseDto
    suspend fun hideAds(adIds: List<Long>): BulkActionResponseDto
    suspend fun deleteAds(adIds: List<Long>): BulkActionResponseDto
    suspend fun undoAction(undoToken: String): UndoResponseDto

    suspend fun getPromotionHub(): PromotionHubResponseDto
    /**
     * Sort is nullable, so callers may leave the ordering unset.
     */
    suspend fun getPackageAds(packageId: Long, page: Int, pageSize: Int, sort: String?): PackageAdsResponseDto
    /**
     * The over-limit action is nullable and may be omitted.
     */
    suspend fun applyPackage(packageId: Long, adIds: List<Long>, overLimitAction: String?): PackageApplyResponseDto
    suspend fun getWalletPricing(serviceType: String, adIds: List<Long>): WalletPricingResponseDto
    suspend fun getWalletAds(serviceType: String, page: Int, pageSize: Int, sort: String?): WalletAdsResponseDto
    /**
     * Takes the same three values that WalletApplyRequestDto carries.
     */
    suspend fun applyWalletService(serviceType: String, adIds: List<Long>, periodDays: Int): WalletApplyResponseDto
}
