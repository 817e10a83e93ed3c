/*
 * Declares the HTTP endpoints behind an advert's detail view: fetching the advert itself, similar
 * adverts and the seller's phone number, and adding or removing favourites. Each call suspends
 * until the response has been converted into its declared DTO type.
 */
package com.syverix.advertdetails.data.remote.api

import com.syverix.advertdetails.data.remote.dto.AdvertDetailResponseDto
import com.syverix.advertdetails.data.remote.dto.FavoriteIdsDto
import com.syverix.advertdetails.data.remote.dto.PhoneResponseDto
import com.syverix.advertdetails.data.remote.dto.RecommendationPageDto
import de.jensklingenberg.ktorfit.http.Body
import de.jensklingenberg.ktorfit.http.GET
import de.jensklingenberg.ktorfit.http.Headers
import de.jensklingenberg.ktorfit.http.PATCH
import de.jensklingenberg.ktorfit.http.POST
import de.jensklingenberg.ktorfit.http.Path
import de.jensklingenberg.ktorfit.http.Url

interface AdvertDetailApi {
    /**
     * No path template here; the caller supplies the whole address, absolute or relative.
     */
    @GET
    suspend fun getAdvertDetail(@Url url: String): AdvertDetailResponseDto

    @GET("items/similar/adverts/{id}/")
    suspend fun getRecommendations(@Path("id") advertId: Int): RecommendationPageDto

    @GET("items/get_phone/{id}/")
    suspend fun getPhone(@Path("id") advertId: String): PhoneResponseDto

    @POST("items/favorite/items/")
    @Headers("Content-Type: application/json")
    suspend fun addToFavorite(@Body favoriteIds: FavoriteIdsDto)

    /**
     * Same path and body type as addToFavorite; only the HTTP verb differs.
     */
    @PATCH("items/favorite/items/")
    @Headers("Content-Type: application/json")
    suspend fun removeFromFavorite(@Body favoriteIds: FavoriteIdsDto)
}
