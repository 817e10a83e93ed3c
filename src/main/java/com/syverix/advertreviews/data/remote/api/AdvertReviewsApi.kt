/*
 * Declares the reviews endpoint for one advert as a suspend call; paging and sort order go as
 * query parameters, and the reply is decoded into AdvertReviewsResponseDto.
 */
package com.syverix.advertreviews.data.remote.api

import com.syverix.advertreviews.data.remote.dto.AdvertReviewsResponseDto
import de.jensklingenberg.ktorfit.http.GET
import de.jensklingenberg.ktorfit.http.Path
import de.jensklingenberg.ktorfit.http.Query

interface AdvertReviewsApi {
    @GET("api/v2/apps/advert/{advert_id}/reviews/")
    suspend fun getReviews(
        @Path("advert_id") advertId: Int,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("sort") sort: String,
    ): AdvertReviewsResponseDto
}
