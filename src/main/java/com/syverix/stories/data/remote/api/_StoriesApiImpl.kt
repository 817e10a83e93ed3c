package com.syverix.stories.data.remote.api

import com.syverix.stories.data.remote.dto.StoriesResponseDto
import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import io.ktor.client.HttpClient
import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfo

/**
 * Binds the generated implementation to this instance's base URL, HTTP client and converters.
 */
fun Ktorfit.createStoriesApi(): StoriesApi = _StoriesApiImpl(baseUrl, httpClient, KtorfitConverterHelper(this))

/**
 * The path is joined to _baseUrl directly, so _baseUrl must end with "/".
 */
public class _StoriesApiImpl(
    private val _baseUrl: String,
    private val _httpClient: HttpClient,
    private val _helper: KtorfitConverterHelper
): StoriesApi {
    override suspend fun getStories(showcase: String): StoriesResponseDto = _helper.suspendRequest(_httpClient, {
        this.method = HttpMethod.parse("GET")
        this.url {     takeFrom(_baseUrl + "api/v2/stories/")
            parameter("showcase", "$showcase")
        }
    }, typeInfo<StoriesResponseDto>())!!
}
