/*
 * Declares the backend HTTP endpoints as a Retrofit interface, covering adverts, favorites and
 * saved searches, user settings, images, phones, claims, chat, translation and account deletion.
 * Retrofit builds the implementation from the annotations, and each method maps to exactly one
 * request. The return type decides how the call runs: RxJava Single, Observable and Completable do
 * nothing until subscribed, suspend functions run inside a coroutine, and Call must be executed or
 * enqueued by hand. Many paths appear twice, as a deprecated Rx method and a suspend counterpart.
 * Paths with no leading slash resolve against the base URL, and paths that start with a slash
 * resolve from the host root.
 */
package tj.somon.somontj.retrofit

import com.syverix.core.network.DeviceInfo
import com.syverix.data.emongolia.EmongoliaInfoUserWrapper
import com.syverix.data.statistic.PersonalStatisticsRemote
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import tj.somon.somontj.domain.favorites.searches.PostSearchModel
import tj.somon.somontj.domain.favorites.searches.PushActive
import tj.somon.somontj.domain.favorites.searches.SavedSearchResponse
import tj.somon.somontj.domain.remote.BaseResponseRemote
import tj.somon.somontj.domain.remote.ClaimRemote
import tj.somon.somontj.domain.remote.HistoryLogModel
import tj.somon.somontj.domain.remote.MyAdModel
import tj.somon.somontj.domain.remote.ProfileModel
import tj.somon.somontj.domain.remote.RecommendationPage
import tj.somon.somontj.model.AllTypeLiteAdsPage
import tj.somon.somontj.model.BaseServerModel
import tj.somon.somontj.model.LiteAdsPage
import tj.somon.somontj.model.Suggested
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.AdTypeInfo
import tj.somon.somontj.model.data.server.request.AdminChatTranslateRequest
import tj.somon.somontj.model.data.server.request.ChatTranslateRequest
import tj.somon.somontj.model.data.server.request.DeletePhoneRequest
import tj.somon.somontj.model.data.server.request.ManagerPhoneRequest
import tj.somon.somontj.model.data.server.response.CategoryLiteResponse
import tj.somon.somontj.model.data.server.response.CategoryResponse
import tj.somon.somontj.model.data.server.response.ChatScamRemote
import tj.somon.somontj.model.data.server.response.ChatSuggestRemote
import tj.somon.somontj.model.data.server.response.CityRemote
import tj.somon.somontj.model.data.server.response.CountResponse
import tj.somon.somontj.model.data.server.response.CustomGalleryRemote
import tj.somon.somontj.model.data.server.response.DeleteAccountCodeResponse
import tj.somon.somontj.model.data.server.response.LiteCategoryRemote
import tj.somon.somontj.model.data.server.response.ManagerPhoneResponse
import tj.somon.somontj.model.data.server.response.RecentSearchesRemote
import tj.somon.somontj.model.data.server.response.RecommendationRemote
import tj.somon.somontj.model.data.server.response.SendDeleteAccountCodeResponse
import tj.somon.somontj.model.data.server.response.SuggestCategoryRemote
import tj.somon.somontj.model.data.server.response.SuggestedRemote
import tj.somon.somontj.model.data.server.response.UserSettingsRemote
import tj.somon.somontj.retrofit.request.AdCounter
import tj.somon.somontj.retrofit.request.CarCheckBuyRequest
import tj.somon.somontj.retrofit.request.CarCheckRequestBody
import tj.somon.somontj.retrofit.request.ClaimRequest
import tj.somon.somontj.retrofit.request.CreditLinkRequest
import tj.somon.somontj.retrofit.request.EventRequest
import tj.somon.somontj.retrofit.request.FavoriteList
import tj.somon.somontj.retrofit.request.FindCategoryIdRequest
import tj.somon.somontj.retrofit.request.LogEvent
import tj.somon.somontj.retrofit.request.MyAdsRemote
import tj.somon.somontj.retrofit.request.PhoneRemote
import tj.somon.somontj.retrofit.request.RemoveReason
import tj.somon.somontj.retrofit.request.Token
import tj.somon.somontj.retrofit.response.AccessToken
import tj.somon.somontj.retrofit.response.ApiSetting
import tj.somon.somontj.retrofit.response.CarCheckBuyResponse
import tj.somon.somontj.retrofit.response.CollectionResponse
import tj.somon.somontj.retrofit.response.CreditLinkRemote
import tj.somon.somontj.retrofit.response.DeleteResponse
import tj.somon.somontj.retrofit.response.FavoriteEntity
import tj.somon.somontj.retrofit.response.FindCategoryIdResponse
import tj.somon.somontj.retrofit.response.MyPackagesRemote
import tj.somon.somontj.retrofit.response.RestoreResponse
import tj.somon.somontj.retrofit.response.UploadedImage
import tj.somon.somontj.retrofit.response.UserSettings
import tj.somon.somontj.ui.advertdetailredesign.network.LeadReviewResponse
import tj.somon.somontj.ui.detail.TranslationDescriptionRemote
import tj.somon.somontj.ui.personal.detail.FeedbackModel

interface ApiService {

    /**
     * Same endpoint as userSettingsAsync below, exposed as a Single for Rx callers.
     */
    @GET("items/user_settings/")
    @Headers("Content-Type: application/json")
    @Deprecated("Use async one")
    fun userSettings(): Single<UserSettingsRemote>

    @GET("items/user_settings/")
    @Headers("Content-Type: application/json")
    suspend fun userSettingsAsync(): UserSettingsRemote

    /**
     * The AdCounter argument is serialized by the configured converter into the JSON request body.
     */
    @POST("items/inc_counters/")
    fun viewCountsRx(@Body aAdCounter: AdCounter): Single<BaseServerModel>

    /**
     * Wrapping the body in Response lets the caller see the HTTP status even on failure, instead
     * of getting an error signal.
     */
    @POST("items/push_token/")
    @Headers("Content-Type: application/json")
    fun sendPushToken(@Body aToken: Token): Single<Response<ResponseBody>>

    @POST("items/push_token/delete/")
    @Headers("Content-Type: application/json")
    fun deleteToken(@Body token: Token): Single<ResponseBody>

    /**
     * The quotes inside the part name end up in the Content-Disposition header, producing
     * name="img"; filename="img", so the server receives the bytes as a file field called img.
     */
    @Multipart
    @POST("items/pics/")
    fun uploadImageRx(@Part("img\"; filename=\"img") aPhoto: RequestBody): Single<UploadedImage>

    /**
     * Same upload as uploadImageRx, plus an is_flatplan form field whose Boolean value is written
     * by the configured converter.
     */
    @Multipart
    @POST("items/pics/")
    fun uploadFloorPlanImage(
        @Part("img\"; filename=\"img") aPhoto: RequestBody,
        @Part("is_flatplan") isFlorplan: Boolean,
    ): Single<UploadedImage>

    @Multipart
    @POST("items/chat_pics/")
    fun uploadChatImageRx(
        @Part("img\"; filename=\"img") aPhoto: RequestBody,
        @Part("chat_id") chatId: String?,
    ): Single<UploadedImage>

    @Multipart
    @POST("items/send_cv/{ad_id}/")
    fun sendCV(
        @Path("ad_id") adItemId: Int,
        @Part("sender_email") aEmail: String?,
        @Part("sender_phone") aPhone: String,
        @Part("text") aText: String?,
        @Part aFile: MultipartBody.Part?,
    ): Single<ResponseBody>

    /**
     * Each nullable field that is null is omitted from the multipart form, so only the non-null
     * fields reach the server. For example, passing only name and email sends two text parts and
     * no logo.
     */
    @Multipart
    @POST("items/user_settings/")
    fun saveSettings(
        @Part("name") aName: String,
        @Part("email") aEmail: String?,
        @Part("company_name") aCompany_name: String?,
        @Part("legal_name") aLegal_name: String?,
        @Part("website") aWebsite: String?,
        @Part("show_price_changing") showPriceChanging: Boolean?,
        @Part("credit_allowed") creditAllowed: Boolean?,
        @Part("contact_phone") aContact_phone: String?,
        @Part("disabled_notifications") aDisabledNotifications: IntArray?,
        @Part("city") cityId: Int?,
        @Part("city_district") districtId: Int?,
        @Part aLogo: MultipartBody.Part?,
    ): Single<UserSettingsRemote>

    /**
     * Posts to the same user_settings endpoint as saveSettings but sends only the name part, and
     * returns the full Response so the status code can be checked.
     */
    @Multipart
    @POST("items/user_settings/")
    fun saveUserName(@Part("name") aName: String): Single<Response<UserSettings>>

    /**
     * Uses PATCH on the partial_update path, so only the supplied part is changed. The caller
     * builds the part that clears the logo.
     */
    @PATCH("items/user_settings/partial_update/")
    @Multipart
    fun deleteLogo(@Part logo: MultipartBody.Part): Single<UserSettings>

    /**
     * Same partial-update endpoint as deleteLogo, carrying the new logo part.
     */
    @PATCH("items/user_settings/partial_update/")
    @Multipart
    fun updateLogo(@Part aLogo: MultipartBody.Part?): Single<UserSettings>

    /**
     * The body is a JSON string built by the caller. How it is written on the wire depends on
     * which converter Retrofit was configured with. Unlike most paths here, this one has no items/
     * prefix.
     */
    @POST("validate_ad/")
    @Headers("Content-Type: application/json")
    fun validateAdItem(@Body aJsonObject: String): Single<ResponseBody>

    /**
     * Takes the same kind of caller-built JSON string as validateAdItem and returns the raw body
     * for the caller to parse.
     */
    @POST("items/")
    @Headers("Content-Type: application/json")
    fun createAdItemRx(@Body aJsonObject: String): Single<ResponseBody>

    @GET("items/rubric_types/")
    fun rubricTypes(): Single<List<AdType>>

    /**
     * The rubric id fills the {rubric_id} path segment, for example 15 gives
     * items/rubric_form/15/.
     */
    @GET("items/rubric_form/{rubric_id}/")
    fun rubricTypeInfo(@Path("rubric_id") rubricId: Int): Single<AdTypeInfo>

    @GET("items/simple_rubrics_form/")
    fun getSimpleItemsTreeByType(@Query("rubric_type") rubricTypeId: Int): Single<List<Suggested>>

    /**
     * Rx form of recommendationsAsync. The no-argument recommendations() further down is a
     * different endpoint that only shares the name.
     */
    @GET("items/similar/adverts/{ad_id}/")
    @Headers("Content-Type: application/json")
    @Deprecated("")
    fun recommendations(@Path("ad_id") aAdId: Int): Single<RecommendationPage>

    @GET("items/similar/adverts/{ad_id}/")
    @Headers("Content-Type: application/json")
    suspend fun recommendationsAsync(@Path("ad_id") aAdId: Int): RecommendationPage

    /**
     * Adding and removing favorites share one path and one FavoriteList body; only the verb
     * differs, POST here and PATCH below.
     */
    @POST("items/favorite/items/")
    fun addToFavorites(@Body aFavorite: FavoriteList): Single<Response<FavoriteEntity>>

    @PATCH("items/favorite/items/")
    fun removeFavorites(@Body aFavorite: FavoriteList): Single<Response<FavoriteEntity>>

    /**
     * A null mode or rubricId is dropped from the query. For example, favorites(2, 20, null, null)
     * requests items/favorite/items/?page=2&page_size=20.
     */
    @GET("items/favorite/items/")
    fun favorites(
        @Query("page") aPage: Int,
        @Query("page_size") aPageSize: Int,
        @Query("mode") aMode: String?,
        @Query("rubric__tree_id") rubricId: Int?,
    ): Single<LiteAdsPage>

    /**
     * Same path as favorites, but the ids parameter makes the reply a plain list of integers.
     */
    @GET("items/favorite/items/")
    fun favoritesId(@Query("ids") aIds: Int): Single<List<Int>>

    /**
     * A Completable finishes on a 2xx reply and ignores any body; a non-2xx reply arrives as an
     * error.
     */
    @DELETE("items/favorite/searches/{id}/")
    fun deleteFavoriteSearch(@Path("id") aId: Int): Completable

    /**
     * PATCH on a saved-search id with no body. switchNotification uses the same path with a
     * PushActive body.
     */
    @PATCH("items/favorite/searches/{id}/")
    fun cleanFavoriteSearchNewAds(@Path("id") aId: Int): Completable

    /**
     * Uses Response<Unit> so the caller can judge existence from the status code, such as 200
     * versus 404, without decoding a body.
     */
    @GET("items/{ad_id}/")
    @Headers("Content-Type: application/json")
    fun checkAdvert(@Path("ad_id") aAdId: Int): Single<Response<Unit>>

    /**
     * A HEAD reply has no body, so Retrofit requires Void here. The result lives only in the
     * status and headers. Each map entry becomes one query parameter.
     */
    @HEAD("items/")
    fun countAdverts(@QueryMap query: Map<String, String>): Single<Response<Void>>

    /**
     * Coroutine form of countAdverts, with the same query map and HEAD request.
     */
    @HEAD("items/")
    suspend fun advertsCount(@QueryMap query: Map<String, String>): Response<Void>

    @GET("items/{ad_id}/")
    @Headers("Content-Type: application/json")
    fun getAdvertRx(@Path("ad_id") aAdId: Int): Single<ResponseBody>

    /**
     * Same toggle endpoint as activateAd, but returns the undecoded body.
     */
    @POST("items/toggle_active/{ad_id}/")
    @Headers("Content-Type: application/json")
    fun activateRx(@Path("ad_id") aAdId: Int, @Body aRemoveReason: RemoveReason): Single<ResponseBody>

    @POST("items/toggle_active/{ad_id}/")
    @Headers("Content-Type: application/json")
    fun activateAd(@Path("ad_id") aAdId: Int, @Body aRemoveReason: RemoveReason): Single<MyAdModel>

    /**
     * The leading slash makes this resolve from the host root, skipping any path in the base URL.
     */
    @GET("/api/v2/apps/adverts/{id}/lead-review/")
    suspend fun getAdvertLeadReview(@Path("id") advertId: Int): LeadReviewResponse

    @POST("items/category/")
    fun getCategoryIdByLink(@Body request: FindCategoryIdRequest): Single<FindCategoryIdResponse>

    @GET("items/my/{ad_id}/")
    @Headers("Content-Type: application/json")
    fun myAdvertRx(@Path("ad_id") aAdId: Int): Single<ResponseBody>

    @GET("items/my/{ad_id}/")
    @Headers("Content-Type: application/json")
    suspend fun getMyAdvert(@Path("ad_id") advertId: Int): ResponseBody

    /**
     * The Cache-Control: no-cache header makes an HTTP cache revalidate with the server, so an
     * edited ad is not served stale.
     */
    @GET("items/my/{ad_id}/")
    @Headers("Content-Type: application/json", "Cache-Control: no-cache")
    fun getMyAd(@Path("ad_id") aAdId: Int): Single<MyAdModel>

    @GET("/api/v2/apps/users/packages/")
    suspend fun getMyPackages(): MyPackagesRemote

    /**
     * ids is a single string and is omitted when null. mode is always sent because it is not
     * nullable.
     */
    @GET("items/")
    @Headers("Content-Type: application/json")
    fun getAdvertsRx(
        @Query("ids") aIds: String?,
        @Query("page_size") aPageSize: Int,
        @Query("mode") aMode: String,
    ): Single<LiteAdsPage>

    /**
     * status, mode and c are dropped from the query when null, while page_size and page are always
     * present.
     */
    @GET("items/my/")
    suspend fun myAdvertises(
        @Query("page_size") aPageSize: Int,
        @Query("page") aPage: Int,
        @Query("status") aStatus: Int?,
        @Query("mode") aMode: String?,
        @Query("c") aCount: Int?,
    ): MyAdsRemote

    /**
     * The user id goes into the path, and each null query argument is left out.
     */
    @GET("items/user/{user_id}/")
    @Headers("Content-Type: application/json")
    fun advertByUserRx(
        @Path("user_id") aUserId: Int,
        @Query("page") aPage: Int?,
        @Query("page_size") aPageSize: Int?,
        @Query("mode") aMode: String?,
        @Query("c") aCount: Int?,
    ): Single<LiteAdsPage>

    @PATCH("/api/items/manage_phone/")
    fun removeUserPhone(@Body body: DeletePhoneRequest): Single<ManagerPhoneResponse>

    /**
     * encoded = true stops Retrofit from URL-encoding the phone, so the caller must pass it
     * already encoded. Otherwise a character such as '+' may be read by the server as a space.
     */
    @GET("/api/items/manage_phone/")
    fun getCode(@Query("phone", encoded = true) aPhone: String): Single<ManagerPhoneResponse>

    /**
     * Same GET as getCode with an extra integer confirmed parameter; the phone is again sent
     * without encoding.
     */
    @GET("/api/items/manage_phone/")
    fun getConfirmCode(
        @Query("phone", encoded = true) aPhone: String,
        @Query("confirmed") aConfirmed: Int,
    ): Single<ManagerPhoneResponse>

    /**
     * POST on the same manage_phone path, with the details carried in the ManagerPhoneRequest
     * body.
     */
    @POST("/api/items/manage_phone/")
    fun sendConfirmCode(@Body body: ManagerPhoneRequest): Single<ManagerPhoneResponse>

    /**
     * cities and district are strings passed through as they are, and each is omitted when null.
     */
    @GET("items/count/")
    fun itemsCount(
        @Query("cities") cities: String?,
        @Query("district") districts: String?,
    ): Single<List<CountResponse>>

    @GET("items/tree_v2/")
    fun getFullTree(): Single<Response<List<CategoryResponse>>>

    /**
     * The Rx variant wraps the list in Response to expose the status code. liteTree below fetches
     * the same path into a different model.
     */
    @GET("items/tree_light/")
    fun getLiteTree(): Single<Response<List<CategoryLiteResponse>>>

    @GET("items/tree_light/")
    suspend fun liteTree(): List<LiteCategoryRemote>

    @GET("items/all_cities/")
    fun getAllCities(): Observable<List<CityRemote>>

    /**
     * Observable and suspend variants of the same city and district listing follow.
     */
    @GET("items/all_cities_districts/")
    fun requestCityWithDistricts(): Observable<CollectionResponse<CityRemote>>

    @GET("items/all_cities_districts/")
    suspend fun citiesWithDistricts(): CollectionResponse<CityRemote>

    @GET("items/all_cities/")
    suspend fun allCities(): List<CityRemote>

    @POST("items/favorite/searches/")
    @Headers("Content-Type: application/json")
    fun saveSearches(@Body aPostSearchModel: PostSearchModel): Completable

    @GET("items/favorite/searches/")
    @Headers("Content-Type: application/json")
    fun favoriteSearch(@Query("page_size") aPageSize: Int): Single<SavedSearchResponse>

    /**
     * Same path as cleanFavoriteSearchNewAds, but this one sends a PushActive body and returns the
     * raw reply.
     */
    @PATCH("items/favorite/searches/{id}/")
    @Headers("Content-Type: application/json")
    fun switchNotification(
        @Path("id") aId: Int,
        @Body aPushActive: PushActive,
    ): Single<ResponseBody>

    /**
     * Lists claim reasons. getClaims below is the suspend form of the same path.
     */
    @GET("items/claims/reasons/")
    fun getClaimsRx(): Single<List<ClaimRemote>>

    @GET("items/claims/reasons/")
    suspend fun getClaims(): List<ClaimRemote>

    /**
     * Three methods post to the same claim path: this suspend one, a Call-based one and an Rx one.
     * The Call-based one takes a different body type.
     */
    @POST("items/claim/{ad_id}/")
    @Headers("Content-Type: application/json")
    suspend fun sendClaim(
        @Path("ad_id") aAdId: Int,
        @Body aClaim: ClaimRequest,
    ): BaseResponseRemote

    /**
     * A Call is single-use; it must be executed or enqueued, and a second attempt needs clone().
     */
    @POST("items/claim/{ad_id}/")
    @Headers("Content-Type: application/json")
    fun claim(
        @Path("ad_id") aAdId: Int,
        @Body aClaim: tj.somon.somontj.retrofit.request.Claim,
    ): Call<ResponseBody>

    @POST("items/claim/{ad_id}/")
    @Headers("Content-Type: application/json")
    fun sendClaimRx(
        @Path("ad_id") aAdId: Int,
        @Body aClaim: ClaimRequest,
    ): Single<BaseResponseRemote>

    @GET("items/api_settings/")
    @Deprecated("")
    fun getApiSettings(): Single<ApiSetting>

    @GET("items/api_settings/")
    suspend fun getApiSettingsAsync(): ApiSetting

    @GET
    fun getApiSettingsByUrl(@Url url: String): Single<ApiSetting>

    @POST("/api/recommendations/trigger-event/")
    fun logEvent(@Body data: LogEvent): Completable

    /**
     * The key fills {credit_type}, for example "abc" gives /credit/abc from the host root, with no
     * trailing slash.
     */
    @POST("/credit/{credit_type}")
    fun getCreditLink(
        @Path("credit_type") key: String,
        @Body data: CreditLinkRequest,
    ): Single<CreditLinkRemote>

    @Deprecated("")
    @POST("/api/v2/zeelme/mobile/apply")
    fun getCreditZeelmeLink(@Body data: CreditLinkRequest): Single<CreditLinkRemote>

    @POST("/api/v2/zeelme/mobile/apply")
    suspend fun getCreditZeelmeLinkAsync(@Body data: CreditLinkRequest): CreditLinkRemote

    /**
     * A null latitude or longitude is omitted from the query, so passing (null, null) sends the
     * request with no coordinates.
     */
    @GET("items/districts/find-closest-by-point/")
    fun pointName(@Query("lat") aLat: Double?, @Query("lng") aLon: Double?): Single<List<CityRemote>>

    @GET("items/districts/find-closest-by-point/")
    suspend fun geoPointName(@Query("lat") aLat: Double?, @Query("lng") aLon: Double?): List<CityRemote>

    @GET("items/search-suggestions/")
    fun querySuggested(@Query("q") aText: String): Single<SuggestCategoryRemote>

    /**
     * Same endpoint as querySuggested, adding rubric_type. A null query drops the q parameter.
     */
    @GET("items/search-suggestions/")
    fun suggestedByText(
        @Query("q") query: String?,
        @Query("rubric_type") rubricType: Int,
    ): Single<SuggestCategoryRemote>

    /**
     * The image id fills the path, and each config entry is added as a query parameter.
     */
    @GET("items/image-suggestions/{imageId}/")
    fun suggestedByImage(
        @Path("imageId") query: Int,
        @QueryMap config: Map<String, String>,
    ): Single<List<SuggestedRemote>>

    /**
     * Returns a Call instead of an Rx type, so the caller can execute it synchronously or enqueue
     * it.
     */
    @GET("messenger/access-token/")
    fun chatToken(): Call<AccessToken>

    @GET("items/custom_galleries/")
    @Headers("Content-Type: application/json")
    fun customGallery(): Single<List<CustomGalleryRemote>>

    /**
     * Overload of customGallery that filters by rubric id through the rubric query parameter.
     */
    @GET("items/custom_galleries/")
    @Headers("Content-Type: application/json")
    fun customGallery(@Query("rubric") aCategoryId: Int): Single<List<CustomGalleryRemote>>

    @GET("items/recent-searches/")
    fun recentSearches(): Single<List<RecentSearchesRemote>>

    @GET("items/recommendations/")
    fun recommendations(): Single<List<RecommendationRemote>>

    @POST("items/device_api_key/")
    fun getDeviceInfo(): Observable<DeviceInfo>

    @Deprecated("")
    @GET("items/get_whatsapp/{ad_id}/")
    fun getWhatsAppPhone(@Path("ad_id") aAdId: Int): Single<PhoneRemote>

    @GET("items/get_whatsapp/{ad_id}/")
    suspend fun getWhatsAppPhoneAsync(@Path("ad_id") aAdId: Int): PhoneRemote

    @Deprecated("")
    @GET("items/profile/")
    fun profile(): Single<ProfileModel>

    @GET("items/profile/")
    suspend fun getProfile(): ProfileModel

    /**
     * Rx form kept alongside getPhoneAsync, which hits the same path.
     */
    @GET("items/get_phone/{ad_id}/")
    @Deprecated("User async counterpart")
    fun getPhone(@Path("ad_id") aAdId: Int): Single<PhoneRemote>

    @GET("items/get_phone/{ad_id}/")
    suspend fun getPhoneAsync(@Path("ad_id") aAdId: Int): PhoneRemote

    @POST("items/scam/")
    fun sendChatComplain(@Body body: ChatScamRemote): Single<BaseResponseRemote>

    @GET("items/chat-phrases/advert/{advert_id}/")
    fun getChatSuggestedList(@Path("advert_id") aAdvertId: Int): Single<List<ChatSuggestRemote>>

    /**
     * Both translation methods post to the same path, with the target language in the path and
     * different request body types.
     */
    @POST("/api/items/translate-chat-message/{lang}/")
    fun translateChatMessage(
        @Path("lang") aLanguage: String,
        @Body body: ChatTranslateRequest,
    ): Single<TranslationDescriptionRemote>

    @POST("/api/items/translate-chat-message/{lang}/")
    fun translateAdminChatMessage(
        @Path("lang") aLanguage: String,
        @Body body: AdminChatTranslateRequest,
    ): Single<TranslationDescriptionRemote>

    /**
     * The nohtml default of "1" is filled in by Kotlin at the call site, so Retrofit always
     * receives a value. For example, translateDescription(7, "en") requests .../7/en/?nohtml=1.
     */
    @Deprecated(message = "This endpoint is deprecated see go description in TranslateApi.getChatTranslation")
    @GET("/api/items/translate-description/{adv_id}/{lang}/")
    fun translateDescription(
        @Path("adv_id") aAdvert: Int,
        @Path("lang") aLang: String,
        @Query("nohtml") aNoHtml: String = "1",
    ): Single<TranslationDescriptionRemote>

    @GET("/api/items/translate-description/{adv_id}/{lang}/")
    suspend fun translateDescriptionAsync(
        @Path("adv_id") aAdvert: Int,
        @Path("lang") aLang: String,
        @Query("nohtml") aNoHtml: String = "1",
    ): TranslationDescriptionRemote

    @GET("items/item-log/{pk_ad}/")
    fun history(@Path("pk_ad") aAdId: Int): Single<List<HistoryLogModel>>

    /**
     * POST with no body on the same user_confirm_delete path that deleteUserAccount calls with
     * DELETE and a code.
     */
    @POST("/api/items/user_confirm_delete/")
    fun sendDeleteAccountCode(): Single<SendDeleteAccountCodeResponse>

    @GET("items/permissions/chat/")
    fun getChatPermissions(): Single<UserPermissionsRemote>

    @GET("items/permissions/{category_id}/")
    fun getCategoryPermissions(@Path("category_id") categoryID: Int): Single<UserPermissionsRemote>

    @GET("/api/v2/emongolia/users_verified_statuses/")
    suspend fun emongoliaStatuses(@Query("user_ids") aUserIds: List<Int>): EmongoliaInfoUserWrapper

    /**
     * Sends the removal reason for the ad in the path. cancelRemovingAdRx below posts to a
     * separate cancel path with no body.
     */
    @POST("items/to_remove/{ad_id}/")
    @Headers("Content-Type: application/json")
    fun removeAdRx(
        @Path("ad_id") aAdId: Int,
        @Body reason: RemoveReason,
    ): Single<DeleteResponse>

    @POST("items/cancel_remove/{ad_id}/")
    @Headers("Content-Type: application/json")
    fun cancelRemovingAdRx(@Path("ad_id") aAdId: Int): Single<RestoreResponse>

    /**
     * Posts the edited JSON string to the same items/{ad_id}/ path that getAdvertRx reads with
     * GET.
     */
    @Headers("Content-Type: application/json")
    @POST("items/{ad_id}/")
    fun editAdItem(@Path("ad_id") aAdId: Int, @Body aJsonObject: String): Single<ResponseBody>

    /**
     * POST with no body, so Retrofit sends an empty request body.
     */
    @POST("items/pickup/{ad_id}/")
    @Headers("Content-Type: application/json")
    fun pickUpAd(@Path("ad_id") id: Int): Single<ResponseBody>

    /**
     * The reply is decoded as a map from string keys to integer counts.
     */
    @GET("items/my/count/")
    fun countsByStatusRx(): Single<Map<String, @JvmSuppressWildcards Int>>

    @Headers("Content-Type: application/json")
    @POST("items/apps_feedback/create/")
    fun sendFeedbackRx(@Body feedbackModel: FeedbackModel): Single<FeedbackModel>

    /**
     * A Single<String> needs a converter that can produce a plain String from the reply.
     */
    @POST("carcheck/")
    @Headers("Content-Type: application/json")
    fun requestCarCheck(@Body body: CarCheckRequestBody): Single<String>

    /**
     * Response<Void> returns non-2xx replies as values rather than throwing, so the caller must
     * check isSuccessful.
     */
    @POST("/api/v2/apps/events/")
    suspend fun trackEvent(@Body event: EventRequest): Response<Void>

    @GET("/api/v2/emongolia/auth_redirect/")
    suspend fun getEmongoliaAuthRedirect(): Response<Void>

    @POST("/api/v2/emongolia/unbine_account/")
    suspend fun unbindEmongoliaAccount(): Response<Void>

    /**
     * The code string fills the path segment of the DELETE request.
     */
    @DELETE("/api/items/user_confirm_delete/{code}/")
    fun deleteUserAccount(@Path("code") code: String): Single<DeleteAccountCodeResponse>

    @POST("carcheck/report/buy/")
    fun buyCarCheckReport(@Body buyCarCheckInfo: CarCheckBuyRequest): Single<CarCheckBuyResponse>

    /**
     * Returns the raw ResponseBody, which the caller must read or close to free the connection.
     */
    @GET("/api/v2/apps/adverts/{id}/")
    suspend fun getAdvertDetail(@Path("id") advertId: Int): ResponseBody

    /**
     * This method takes the id as a Long, while the other ad-id methods here take Int.
     */
    @GET("items/item_stats/{item_id}/")
    suspend fun getPersonalStatistics(@Path("item_id") itemId: Long): PersonalStatisticsRemote

    /**
     * Builds the listing request from the query map.
     */
    @GET("items/listing/")
    fun allTypeAdverts(@QueryMap query: Map<String, String>): Single<AllTypeLiteAdsPage>

    /**
     * Overload that takes the whole URL instead of a query map. A relative URL is resolved against
     * the base URL.
     */
    @GET
    fun allTypeAdverts(@Url url: String): Single<AllTypeLiteAdsPage>
}
