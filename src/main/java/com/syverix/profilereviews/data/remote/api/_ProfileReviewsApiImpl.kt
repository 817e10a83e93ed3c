/*
 * Implements ProfileReviewsApi over Ktor. Each method fills in a GET request on _baseUrl plus a
 * fixed path and takes full type information for the response DTO. It then hands both to
 * KtorfitConverterHelper, which sends the request and decodes the body. createProfileReviewsApi
 * builds an instance from a Ktorfit's base URL and client.
 */
package com.syverix.profilereviews.data.remote.api

import com.syverix.profilereviews.data.remote.dto.ProfileReviewsCounterDto
import com.syverix.profilereviews.data.remote.dto.ProfileReviewsInitialResponseDto
import com.syverix.profilereviews.data.remote.dto.ProfileReviewsPageResponseDto
import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * Instances are stateless apart from the three constructor values, so one can serve concurrent
 * calls.
 */
internal class _ProfileReviewsApiImpl(
  private val _baseUrl: String,
  private val _httpClient: HttpClient,
  private val _helper: KtorfitConverterHelper,
) : ProfileReviewsApi {
  override suspend fun getCounter(): ProfileReviewsCounterDto {
    val _request: HttpRequestBuilder.() -> Unit = {
      method = HttpMethod.parse("GET")
      url {
        // Plain string concatenation, so _baseUrl needs its trailing slash; a base ending in "v1"
        // would give "v1api/v2/…".
        takeFrom(_baseUrl + "api/v2/apps/profile/reviews/counter/")
      }
    }
    var _result: KType? = null
    try {
      // typeOf keeps generic arguments; if it throws, TypeInfo falls back to the class alone.
      _result = typeOf<ProfileReviewsCounterDto>()
    } catch(e: Throwable) {
      // type is optional; fall back to class-only type info
    }
    // The !! turns a null result from the helper into a NullPointerException rather than a null
    // DTO.
    return _helper.suspendRequest(_httpClient, _request, TypeInfo(ProfileReviewsCounterDto::class,
        _result))!!
  }

  override suspend fun getInitial(): ProfileReviewsInitialResponseDto {
    val _request: HttpRequestBuilder.() -> Unit = {
      method = HttpMethod.parse("GET")
      url {
        takeFrom(_baseUrl + "api/v2/apps/profile/reviews/")
      }
    }
    var _result: KType? = null
    try {
      _result = typeOf<ProfileReviewsInitialResponseDto>()
    } catch(e: Throwable) {
      // type is optional; fall back to class-only type info
    }
    return _helper.suspendRequest(_httpClient, _request,
        TypeInfo(ProfileReviewsInitialResponseDto::class, _result))!!
  }

  /**
   * Page and page size travel as decimal strings; tab is sent as given.
   */
  override suspend fun getPage(
    tab: String,
    page: Int,
    pageSize: Int,
  ): ProfileReviewsPageResponseDto {
    val _request: HttpRequestBuilder.() -> Unit = {
      method = HttpMethod.parse("GET")
      url {
        takeFrom(_baseUrl + "api/v2/apps/profile/reviews/page/")
        // Example: tab t, page 2, pageSize 20 gives the query tab=t&page=2&page_size=20.
        parameter("tab", tab)
        parameter("page", page.toString())
        parameter("page_size", pageSize.toString())
      }
    }
    var _result: KType? = null
    try {
      _result = typeOf<ProfileReviewsPageResponseDto>()
    } catch(e: Throwable) {
      // type is optional; fall back to class-only type info
    }
    return _helper.suspendRequest(_httpClient, _request,
        TypeInfo(ProfileReviewsPageResponseDto::class, _result))!!
  }
}

/**
 * Each call builds a new implementation that shares this Ktorfit's base URL and HTTP client.
 */
fun Ktorfit.createProfileReviewsApi(): ProfileReviewsApi = _ProfileReviewsApiImpl(
    _baseUrl = baseUrl,
    _httpClient = httpClient,
    _helper = KtorfitConverterHelper(this),
)
