/*
 * Declares the personal-area data source: a paged list of the user's ads, income, a single advert
 * as a raw body, and ad counts keyed by status.
 */
package tj.somon.somontj.domain.personal

import io.reactivex.Single
import okhttp3.ResponseBody
import tj.somon.somontj.model.personal.Income
import tj.somon.somontj.model.personal.MyAds

interface PersonalRepository {

    suspend fun myAdvertises(aPageSize: Int, aPage: Int, aStatus: Int?, aCount: Int?): MyAds

    suspend fun income(): Income?

    @Deprecated("")
    suspend fun getMyAdvert(advertId: Int): ResponseBody
    fun countsByStatusRx(): Single<Map<String, Int>>
}
