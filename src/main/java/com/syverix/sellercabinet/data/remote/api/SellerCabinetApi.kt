/*
 * Declares the seller-cabinet HTTP endpoints as suspend functions for Ktorfit: listing, bulk
 * deleting, hiding and undoing the seller's ads, and browsing and applying promotion packages and
 * wallet services. Paths are relative, so the final URL depends on the base URL the Ktorfit
 * instance was built with. Each call returns a DTO decoded from the response body, and every POST
 * sends its request DTO as JSON.
 */
package com.syverix.sellercabinet.data.remote.api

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
import com.syverix.sellercabinet.data.remote.dto.requests.BulkActionRequestDto
import com.syverix.sellercabinet.data.remote.dto.requests.PackageApplyRequestDto
import com.syverix.sellercabinet.data.remote.dto.requests.UndoRequestDto
import com.syverix.sellercabinet.data.remote.dto.requests.WalletApplyRequestDto
import de.jensklingenberg.ktorfit.http.Body
import de.jensklingenberg.ktorfit.http.GET
import de.jensklingenberg.ktorfit.http.Headers
import de.jensklingenberg.ktorfit.http.POST
import de.jensklingenberg.ktorfit.http.Path
import de.jensklingenberg.ktorfit.http.Query
import de.jensklingenberg.ktorfit.http.QueryMap

interface SellerCabinetApi {

    /**
     * Query keys and values are passed through unchanged as a map, so the caller chooses the
     * filter and paging parameter names.
     */
    @GET("api/v2/sellers/my-ads/")
    suspend fun getMyAds(@QueryMap query: Map<String, String>): MyAdsResponseDto

    /**
     * Uses the same endpoint as getMyAds; only the type the response is decoded into differs, so
     * the caller picks whichever shape it needs.
     */
    @GET("api/v2/sellers/my-ads/")
    suspend fun getMyAdsPage(@QueryMap query: Map<String, String>): MyAdsPaginationResponseDto

    @Headers("Content-Type: application/json")
    @POST("api/v2/sellers/my-ads/bulk/delete/")
    suspend fun deleteAds(@Body request: BulkActionRequestDto): BulkActionResponseDto

    @Headers("Content-Type: application/json")
    @POST("api/v2/sellers/my-ads/bulk/hide/")
    suspend fun hideAds(@Body request: BulkActionRequestDto): BulkActionResponseDto

    @Headers("Content-Type: application/json")
    @POST("api/v2/sellers/my-ads/bulk/undo/")
    suspend fun undoAction(@Body request: UndoRequestDto): UndoResponseDto

    @GET("api/v2/sellers/promotion/")
    suspend fun getPromotionHub(): PromotionHubResponseDto

    /**
     * A null sort leaves the sort parameter out of the query, while page and page_size are always
     * sent.
     */
    @GET("api/v2/sellers/promotion/package/{packageId}/ads/")
    suspend fun getPackageAds(
        @Path("packageId") packageId: Long,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("sort") sort: String?,
    ): PackageAdsResponseDto

    @Headers("Content-Type: application/json")
    @POST("api/v2/sellers/promotion/package/{packageId}/apply/")
    suspend fun applyPackage(
        @Path("packageId") packageId: Long,
        @Body request: PackageApplyRequestDto,
    ): PackageApplyResponseDto

    /**
     * adIds is sent as a single ad_ids query value, so several ids must already be joined into one
     * string by the caller.
     */
    @GET("api/v2/sellers/promotion/wallet/{serviceType}/pricing/")
    suspend fun getWalletPricing(
        @Path("serviceType") serviceType: String,
        @Query("ad_ids") adIds: String,
    ): WalletPricingResponseDto

    @GET("api/v2/sellers/promotion/wallet/{serviceType}/ads/")
    suspend fun getWalletAds(
        @Path("serviceType") serviceType: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("sort") sort: String?,
    ): WalletAdsResponseDto

    /**
     * Unlike the package endpoint, no identifier appears in the path or query, so everything
     * needed to choose the service travels in the request body.
     */
    @Headers("Content-Type: application/json")
    @POST("api/v2/sellers/promotion/wallet/apply/")
    suspend fun applyWalletService(
        @Body request: WalletApplyRequestDto,
    ): WalletApplyResponseDto
}
