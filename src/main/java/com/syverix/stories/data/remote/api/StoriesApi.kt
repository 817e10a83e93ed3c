/*
 * Declares a Ktorfit GET endpoint whose relative path is resolved against the client's base URL.
 * The showcase value is sent as a query parameter, and the body is decoded into
 * StoriesResponseDto.
 */
package com.syverix.stories.data.remote.api

import com.syverix.stories.data.remote.dto.StoriesResponseDto
import de.jensklingenberg.ktorfit.http.GET
import de.jensklingenberg.ktorfit.http.Query

interface StoriesApi {
    @GET("api/v2/stories/")
    suspend fun getStories(
        @Query("showcase") showcase: String,
    ): StoriesResponseDto
}
