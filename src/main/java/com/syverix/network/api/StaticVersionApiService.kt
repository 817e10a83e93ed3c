/*
 * Declares Retrofit endpoints for new-building lists, map pages and cards, notification settings,
 * sales statistics, location filters and suggestions, real-estate statistic cards, VIN upload and
 * removal, and developer blocks. Suspend methods return the parsed body directly and throw when
 * the call fails, while the others return RxJava Single or Completable that run the request only
 * when subscribed. Paths resolve against the Retrofit base URL, except getNewBuildingsByUrl, which
 * takes its address from the caller.
 */
package com.syverix.network.api

import com.syverix.bdui.common.RemoteViewTypeItem
import com.syverix.data.ChannelRequest
import com.syverix.data.VinRemote
import com.syverix.data.locationfilter.LocationFilterRemote
import com.syverix.data.newbuilding.NewBuildingPageRemote
import com.syverix.data.newbuilding.card.NewBuildingCardRemote
import com.syverix.data.newbuilding.developer.DeveloperBlockRemote
import com.syverix.data.statistic.RealEstateSimilarDealCardRemote
import com.syverix.data.statistic.RealEstateStatisticCardRemote

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

import tj.somon.somontj.retrofit.response.personal.IncomeRemote

interface StaticVersionApiService {
    /**
     * Each map entry becomes one query parameter, so filters reach the server as string pairs.
     */
    @GET("v2/realestate/new_buildings/apps/list/map/")
    suspend fun getMapNewBuildings(@QueryMap query: Map<String, String>): NewBuildingPageRemote

    @GET("v2/apps/notifications/settings/")
    suspend fun notificationsSettings(): List<RemoteViewTypeItem>

    /**
     * Answers with the same item list type as notificationsSettings.
     */
    @PATCH("v2/apps/notifications/settings/")
    suspend fun updateNotificationsChannel(@Body body: ChannelRequest): List<RemoteViewTypeItem>

    @GET("v2/apps/users/sales-stats/")
    suspend fun income(): IncomeRemote

    @GET("v2/locations/{id}/")
    suspend fun getLocation(@Path("id") id: Long): LocationFilterRemote

    /**
     * Retrofit leaves a null parentId out of the URL instead of sending an empty parent_id.
     */
    @GET("v2/locations/post/{rubric_id}/")
    suspend fun locationFilters(
        @Path("rubric_id") rubricId: Int,
        @Query("parent_id") parentId: Long?
    ): List<LocationFilterRemote>

    /**
     * Either argument may be null, and each null one is left out of the query string.
     */
    @GET("v2/locations/")
    fun getLocationFilter(
        @Query("rubric_id") rubricId: Int?,
        @Query("parent_id") parentId: Long?
    ): Single<List<LocationFilterRemote>>

    @GET("v2/locations/suggests-for-filtering/")
    fun getLocationSuggests(@Query("q") query: String?): Single<List<LocationFilterRemote>>

    @GET("v2/realestate/askwire/statistics/{advertId}/")
    fun getRealEstateStatisticCard(@Path("advertId") advertId: Int): Single<RealEstateStatisticCardRemote>

    @GET("v2/realestate/askwire/similar-transactions/{advertId}/")
    fun getRealEstateSimilarDealCard(@Path("advertId") advertId: Int): Single<RealEstateSimilarDealCardRemote>

    @GET("v2/realestate/new_buildings/list/")
    fun getNewBuildings(@QueryMap query: Map<String, String>): Single<NewBuildingPageRemote>

    /**
     * There is no fixed path here: the given url, absolute or relative to the base URL, is
     * requested as is.
     */
    @GET
    fun getNewBuildingsByUrl(@Url url: String): Single<NewBuildingPageRemote>

    @GET("v2/realestate/new_buildings/{slug}/")
    fun getNewBuildingCard(@Path("slug") slug: String): Single<NewBuildingCardRemote>

    @POST("v2/realestate/new_buildings/view-report/{slug}/")
    fun sendNewBuildingStatistic(@Path("slug") slug: String): Single<Unit>

    /**
     * A null vinPart is left out of the multipart body.
     */
    @Multipart
    @POST("v2/motors/vins/new-vin/")
    fun sendVin(@Part vinPart: MultipartBody.Part?): Single<VinRemote>

    /**
     * Completable reports only success or failure, so the response body is not read.
     */
    @DELETE("v2/motors/vins/delete_vin/")
    fun removeVin(@Query("document_id") documentId: Long): Completable

    @GET("v2/realestate/new_buildings/mobile/developer/{developerId}/")
    fun getDeveloperCard(@Path("developerId") developerId: Long): Single<List<DeveloperBlockRemote>>

}
