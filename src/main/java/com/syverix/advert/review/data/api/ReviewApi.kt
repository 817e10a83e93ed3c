/*
 * Declares the Retrofit endpoints for the review flow, each keyed by an advert id in the path. The
 * deal dialog and review resources each pair a GET that fetches what to show with a POST to the
 * same path that sends the user's answer, while chat info is read-only. All calls are suspend
 * functions, so they must run in a coroutine, and because they return the body directly, Retrofit
 * throws on non-2xx responses.
 */
package com.syverix.advert.review.data.api

import com.syverix.advert.review.data.dto.ChatInfoResponseDto
import com.syverix.advert.review.data.dto.DealDialogDto
import com.syverix.advert.review.data.dto.DealDialogResponseDto
import com.syverix.advert.review.data.dto.DealDialogSubmitDto
import com.syverix.advert.review.data.dto.ReviewConfigDto
import com.syverix.advert.review.data.dto.ReviewSubmissionDto
import com.syverix.advert.review.data.dto.ReviewSubmissionResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ReviewApi {

    /**
     * Returns the advert header plus the optional deal prompts for the chat screen.
     */
    @GET("/api/v2/apps/adverts/chat-info/{advert_id}/")
    suspend fun getChatInfo(
        @Path("advert_id") advertId: Int,
    ): ChatInfoResponseDto

    @GET("/api/v2/apps/deal-dialog/{advert_id}/")
    suspend fun getDealDialog(
        @Path("advert_id") advertId: Int,
    ): DealDialogDto

    /**
     * The body carries a single occurred field as the user's answer.
     */
    @POST("/api/v2/apps/deal-dialog/{advert_id}/")
    suspend fun submitDealDialog(
        @Path("advert_id") advertId: Int,
        @Body request: DealDialogSubmitDto,
    ): DealDialogResponseDto

    @GET("/api/v2/apps/review/{advert_id}/")
    suspend fun getReviewConfig(
        @Path("advert_id") advertId: Int,
    ): ReviewConfigDto

    @POST("/api/v2/apps/review/{advert_id}/")
    suspend fun submitReview(
        @Path("advert_id") advertId: Int,
        @Body request: ReviewSubmissionDto,
    ): ReviewSubmissionResponseDto
}
