/*
 * Implements the reviews call by building a GET request from the base URL and the arguments. It
 * then hands the request and the expected response type to the converter helper, which runs the
 * request and decodes the body.
 */
package com.syverix.advertreviews.data.remote.api

import com.syverix.advertreviews.data.remote.dto.AdvertReviewsResponseDto
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import io.ktor.http.encodeURLPath
import io.ktor.http.takeFrom
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.KType
import kotlin.reflect.typeOf

public class _AdvertReviewsApiImpl(
  private val _baseUrl: String,
  private val _httpClient: HttpClient,
  private val _helper: KtorfitConverterHelper,
) : AdvertReviewsApi {
  public override suspend fun getReviews(
    advertId: Int,
    page: Int,
    pageSize: Int,
    sort: String,
  ): AdvertReviewsResponseDto {
    val _request: HttpRequestBuilder.() -> Unit = { 
      method = HttpMethod.parse("GET")
      url {
        // The base URL is joined by plain concatenation, so it must end with a slash; advertId 42
        // gives "api/v2/apps/advert/42/reviews/".
        takeFrom(_baseUrl +
                "api/v2/apps/advert/"+advertId.toString().encodeURLPath()+"/reviews/")
        parameter("page", page.toString())
        parameter("page_size", pageSize.toString())
        if(sort != null) parameter("sort", sort)
      }
    }
    var _result: KType? = null
    try {
      _result = typeOf<AdvertReviewsResponseDto>()
    } catch(e: Throwable) {
      // type is optional; fall back to class-only type info
    }
    // The !! throws NullPointerException if the helper returns null instead of a decoded response.
    return _helper.suspendRequest(_httpClient, _request, TypeInfo(AdvertReviewsResponseDto::class,
        _result))!!
  }
}
