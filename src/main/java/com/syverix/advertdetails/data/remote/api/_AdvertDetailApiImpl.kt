/*
 * Implements AdvertDetailApi on a Ktor HttpClient. Each public method builds a request lambda that
 * sets the verb and a URL made by appending the endpoint path to the base URL. It then passes that
 * lambda, with the expected result TypeInfo, to KtorfitConverterHelper.suspendRequest, which sends
 * the request and converts the reply. The two favourite calls hand request building to private
 * helpers that also attach the JSON body and the Content-Type header. Instances come from
 * Ktorfit.createAdvertDetailApi, which supplies the base URL and the client.
 */
@file:OptIn(io.ktor.utils.io.InternalAPI::class)

package com.syverix.advertdetails.data.remote.api

import com.syverix.advertdetails.data.remote.dto.AdvertDetailResponseDto
import com.syverix.advertdetails.data.remote.dto.FavoriteIdsDto
import com.syverix.advertdetails.data.remote.dto.PhoneResponseDto
import com.syverix.advertdetails.data.remote.dto.RecommendationPageDto
import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.encodeURLPath
import io.ktor.http.takeFrom
import io.ktor.http.content.NullBody
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.KType
import kotlin.reflect.typeOf

public class _AdvertDetailApiImpl(
  _baseUrl: String,
  _httpClient: HttpClient,
  _helper: KtorfitConverterHelper,
) : AdvertDetailApi {
  private val _baseUrl: String

  private val _httpClient: HttpClient

  private val _helper: KtorfitConverterHelper

  /**
   * Serialization follows bodyType, so the TypeInfo names FavoriteIdsDto in both branches. When
   * dto is null, NullBody is sent instead.
   */
  private fun addToFavoriteRequest(dto: FavoriteIdsDto?, rb: HttpRequestBuilder): Unit {
    rb.method = io.ktor.http.HttpMethod.Companion.parse(method = "POST")
    rb.url {
      takeFrom(_baseUrl + "items/favorite/items/")
    }
    // If the full KType cannot be obtained at runtime, null is used and the TypeInfo carries only
    // the class.
    val _bodyType: KType? = try {
      typeOf<FavoriteIdsDto>()
    } catch (e: Throwable) {
      null
    }
    if (dto == null) {
      rb.body = NullBody
      rb.bodyType = TypeInfo(FavoriteIdsDto::class,_bodyType)
    } else {
      rb.body = dto
      rb.bodyType = TypeInfo(FavoriteIdsDto::class,_bodyType)
    }

    rb.headers {
      append("Content-Type", "application/json")
    }

  }

  private fun removeFromFavoriteRequest(dto: FavoriteIdsDto?, rb: HttpRequestBuilder): Unit {
    rb.method = io.ktor.http.HttpMethod.Companion.parse(method = "PATCH")
    rb.url {
      // The URL is built by plain concatenation, so a base ending in '/' yields base +
      // 'items/favorite/items/'. Without that slash the two segments would run together.
      takeFrom(_baseUrl + "items/favorite/items/")
    }
    val _bodyType: KType? = try {
      typeOf<FavoriteIdsDto>()
    } catch (e: Throwable) {
      null
    }
    if (dto == null) {
      rb.body = NullBody
      rb.bodyType = TypeInfo(FavoriteIdsDto::class,_bodyType)
    } else {
      rb.body = dto
      rb.bodyType = TypeInfo(FavoriteIdsDto::class,_bodyType)
    }

    rb.headers {
      append("Content-Type", "application/json")
    }

  }

  init {
    this._baseUrl=_baseUrl
    this._httpClient=_httpClient
    this._helper=_helper}

  /**
   * A url starting with 'http' is taken unchanged, which also covers 'https'. Any other value, for
   * example 'items/5/', is appended to the base URL.
   */
  override suspend fun getAdvertDetail(`url`: String): AdvertDetailResponseDto {
    val _request: (HttpRequestBuilder.() -> Unit) = {
      method = io.ktor.http.HttpMethod.Companion.parse(method = "GET")
      url {
        // absolute URLs are used as they are, relative ones are resolved against the base URL
        takeFrom(((if(`url`.startsWith("http")) null else _baseUrl) ?: "") + `url`)
      }
      Unit
    }
    val _resultType: KType? = try {
      typeOf<AdvertDetailResponseDto>()
    } catch (e: Throwable) {
      null
    }
    // suspendRequest returns a nullable value. The !! turns a null conversion result into a
    // NullPointerException instead of returning null.
    return _helper.suspendRequest<AdvertDetailResponseDto>(_httpClient,_request,TypeInfo(AdvertDetailResponseDto::class,_resultType))!!
  }

  override suspend fun getRecommendations(advertId: Int): RecommendationPageDto {
    val _request: (HttpRequestBuilder.() -> Unit) = {
      method = io.ktor.http.HttpMethod.Companion.parse(method = "GET")
      url {
        takeFrom(_baseUrl + "items/similar/adverts/${advertId.toString().encodeURLPath()}/")
      }
      Unit
    }
    val _resultType: KType? = try {
      typeOf<RecommendationPageDto>()
    } catch (e: Throwable) {
      null
    }
    return _helper.suspendRequest<RecommendationPageDto>(_httpClient,_request,TypeInfo(RecommendationPageDto::class,_resultType))!!
  }

  override suspend fun getPhone(advertId: String): PhoneResponseDto {
    val _request: (HttpRequestBuilder.() -> Unit) = {
      method = io.ktor.http.HttpMethod.Companion.parse(method = "GET")
      url {
        // The id is percent-encoded for use in a path, so 'a b' becomes 'a%20b'.
        takeFrom(_baseUrl + "items/get_phone/${advertId.encodeURLPath()}/")
      }
      Unit
    }
    val _resultType: KType? = try {
      typeOf<PhoneResponseDto>()
    } catch (e: Throwable) {
      null
    }
    return _helper.suspendRequest<PhoneResponseDto>(_httpClient,_request,TypeInfo(PhoneResponseDto::class,_resultType))!!
  }

  override suspend fun addToFavorite(favoriteIds: FavoriteIdsDto): Unit {
    val _request: (HttpRequestBuilder.() -> Unit) = {
      addToFavoriteRequest(favoriteIds,this)
    }
    val _resultType: KType? = try {
      typeOf<Unit>()
    } catch (e: Throwable) {
      null
    }
    // The result type is Unit, so the call only completes and no response data is returned to the
    // caller.
    return _helper.suspendRequest<Unit>(_httpClient,_request,TypeInfo(Unit::class,_resultType))!!
  }

  override suspend fun removeFromFavorite(favoriteIds: FavoriteIdsDto): Unit {
    val _request: (HttpRequestBuilder.() -> Unit) = {
      removeFromFavoriteRequest(favoriteIds,this)
    }
    val _resultType: KType? = try {
      typeOf<Unit>()
    } catch (e: Throwable) {
      null
    }
    return _helper.suspendRequest<Unit>(_httpClient,_request,TypeInfo(Unit::class,_resultType))!!
  }
}

/**
 * Binds the implementation to this Ktorfit instance's base URL and client, with a converter helper
 * built from the same instance.
 */
public fun Ktorfit.createAdvertDetailApi(): AdvertDetailApi = _AdvertDetailApiImpl(baseUrl, httpClient, KtorfitConverterHelper(this))
