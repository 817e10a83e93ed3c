/*
 * Declares the Ktorfit HTTP contract for profile reviews: a review counter, an initial load and
 * paged fetches per tab. Ktorfit generates the implementation, and each suspend call returns the
 * response body decoded into its DTO.
 */
package com.syverix.profilereviews.data.remote.api

import com.syverix.profilereviews.data.remote.dto.ProfileReviewsCounterDto
import com.syverix.profilereviews.data.remote.dto.ProfileReviewsInitialResponseDto
import com.syverix.profilereviews.data.remote.dto.ProfileReviewsPageResponseDto
import de.jensklingenberg.ktorfit.http.GET
import de.jensklingenberg.ktorfit.http.Query

interface ProfileReviewsApi {

    /**
     * The relative path is resolved against the base URL set on the Ktorfit instance.
     */
    @GET("api/v2/apps/profile/reviews/counter/")
    suspend fun getCounter(): ProfileReviewsCounterDto

    /**
     * Takes no query parameters, unlike getPage, which needs a tab, a page number and a page size.
     */
    @GET("api/v2/apps/profile/reviews/")
    suspend fun getInitial(): ProfileReviewsInitialResponseDto

    /**
     * [tab] — вкладка, передаётся query-параметром вместе с номером [page] и размером страницы [pageSize].
     */
    @GET("api/v2/apps/profile/reviews/page/")
    suspend fun getPage(
        @Query("tab") tab: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): ProfileReviewsPageResponseDto
}
