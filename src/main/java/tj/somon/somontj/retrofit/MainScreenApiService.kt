/*
 * Declares the main screen requests: a deprecated Rx call for the older index info, and suspend
 * calls for the home page and two recommendation feeds.
 */
package tj.somon.somontj.retrofit

import com.aldenex.core.retrofit2.SpecialRetrofitMap

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.QueryMap

import tj.somon.somontj.model.data.server.response.HomeItemRemote
import tj.somon.somontj.model.data.server.response.HomePageRemote
import tj.somon.somontj.model.data.server.response.MainScreenInfoRemote

interface MainScreenApiService {


    @GET("items/index/")
    @Deprecated("Rx-based request is deprecated")
    fun getMainScreenInfo(): Single<MainScreenInfoRemote>


    @GET("v2/apps/adverts/index/recommendation/")
    suspend fun recommendations(@QueryMap map: SpecialRetrofitMap): HomeItemRemote.RecommendationAdsRemote

    @GET("v2/apps/adverts/index/")
    suspend fun mainPage(): HomePageRemote


    @GET("v2/apps/users/recommendation/")
    suspend fun userRecommendations(@QueryMap map: SpecialRetrofitMap): HomeItemRemote.RecommendationAdsRemote
}
