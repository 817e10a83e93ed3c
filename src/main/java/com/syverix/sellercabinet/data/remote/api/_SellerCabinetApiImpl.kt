/*
 * Implements SellerCabinetApi over a Ktor HttpClient, with the extension factory taking the base
 * URL, the client and a converter helper from a Ktorfit instance. Every method fills in a request
 * builder with the HTTP method, the URL and any query parameters, and for POSTs also a body and a
 * JSON Content-Type header. It then hands the builder to the helper together with the expected
 * response type, and the helper runs the request and converts the response. The result is
 * force-unwrapped, so a null from the helper surfaces as a NullPointerException rather than as a
 * null return.
 */
package com.syverix.sellercabinet.data.remote.api

import com.syverix.sellercabinet.data.remote.dto.myads.BulkActionResponseDto
import com.syverix.sellercabinet.data.remote.dto.myads.MyAdsPaginationResponseDto
import com.syverix.sellercabinet.data.remote.dto.myads.MyAdsResponseDto
import com.syverix.sellercabinet.data.remote.dto.myads.UndoResponseDto
import com.syverix.sellercabinet.data.remote.dto.promotion.PackageAdsResponseDto
import com.syverix.sellercabinet.data.remote.dto.promotion.PackageApplyResponseDto
import com.syverix.sellercabinet.data.remote.dto.promotion.PromotionHubResponseDto
import com.syverix.sellercabinet.data.remote.dto.promotion.WalletAdsResponseDto
import com.syverix.sellercabinet.data.remote.dto.promotion.WalletApplyResponseDto
import com.syverix.sellercabinet.data.remote.dto.promotion.WalletPricingResponseDto
import com.syverix.sellercabinet.data.remote.dto.requests.BulkActionRequestDto
import com.syverix.sellercabinet.data.remote.dto.requests.PackageApplyRequestDto
import com.syverix.sellercabinet.data.remote.dto.requests.UndoRequestDto
import com.syverix.sellercabinet.data.remote.dto.requests.WalletApplyRequestDto

import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper

import io.ktor.client.HttpClient
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.encodeURLPath
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfo
import de.jensklingenberg.ktorfit.Ktorfit

fun Ktorfit.createSellerCabinetApi(): SellerCabinetApi {
    // The helper wraps this Ktorfit instance, so response conversion follows whatever converters
    // that instance was configured with.
    return _SellerCabinetApiImpl(baseUrl, httpClient, KtorfitConverterHelper(this))
}

public class _SellerCabinetApiImpl(
    private val _baseUrl: String,
    private val _httpClient: HttpClient,
    private val _helper: KtorfitConverterHelper
): SellerCabinetApi {
    /**
     * All GET methods follow this shape, and POST methods add a body and header after the URL
     * block.
     */
    override suspend fun getMyAds(query: Map<String, String>): MyAdsResponseDto = _helper.suspendRequest(_httpClient, {
        this.method = HttpMethod.parse("GET")
        // The path is appended to _baseUrl by plain string concatenation with no leading slash, so
        // the base URL must end in "/"; a base ending in "root" without the slash would produce
        // "rootapi/v2/sellers/my-ads/".
        this.url {     takeFrom(_baseUrl + "api/v2/sellers/my-ads/")
            // Each map entry becomes one query parameter, added in the map's iteration order, with
            // its value converted to a string first.
            query?.forEach { entry -> entry.value?.let { parameter(entry.key, "$it") } }
        }
    
    }, typeInfo<MyAdsResponseDto>())!!

    override suspend fun getMyAdsPage(query: Map<String, String>): MyAdsPaginationResponseDto = _helper.suspendRequest(_httpClient, {
        this.method = HttpMethod.parse("GET")
        this.url {     takeFrom(_baseUrl + "api/v2/sellers/my-ads/")
            query?.forEach { entry -> entry.value?.let { parameter(entry.key, "$it") } }
        }
    
    }, typeInfo<MyAdsPaginationResponseDto>())!!

    override suspend fun applyPackage(packageId: Long, request: PackageApplyRequestDto): PackageApplyResponseDto = _helper.suspendRequest(_httpClient, {
        this.method = HttpMethod.parse("POST")
        // The id is converted to a string and path-encoded before it goes between the fixed
        // segments, so 42 produces package/42/apply/.
        this.url {     takeFrom(_baseUrl + "api/v2/sellers/promotion/package/" + packageId.toString().encodeURLPath() + "/apply/")
        
        }
        // setBody hands the DTO to the client's content handling, and the explicit Content-Type
        // header below marks the body as JSON.
        setBody(request)
        headers {
            append("Content-Type", "application/json")
        }
    }, typeInfo<PackageApplyResponseDto>())!!

    override suspend fun applyWalletService(request: WalletApplyRequestDto): WalletApplyResponseDto = _helper.suspendRequest(_httpClient, {
        this.method = HttpMethod.parse("POST")
        this.url {     takeFrom(_baseUrl + "api/v2/sellers/promotion/wallet/apply/")
        
        }
        setBody(request)
        headers {
            append("Content-Type", "application/json")
        }
    }, typeInfo<WalletApplyResponseDto>())!!

    /**
     * deleteAds and hideAds share the same request and response DTOs and differ only in the final
     * path segment.
     */
    override suspend fun deleteAds(request: BulkActionRequestDto): BulkActionResponseDto = _helper.suspendRequest(_httpClient, {
        this.method = HttpMethod.parse("POST")
        this.url {     takeFrom(_baseUrl + "api/v2/sellers/my-ads/bulk/delete/")
        
        }
        setBody(request)
        headers {
            append("Content-Type", "application/json")
        }
    }, typeInfo<BulkActionResponseDto>())!!

    override suspend fun getPackageAds(
        packageId: Long,
        page: Int,
        pageSize: Int,
        sort: String?,
    ): PackageAdsResponseDto = _helper.suspendRequest(_httpClient, {
        this.method = HttpMethod.parse("GET")
        this.url {     takeFrom(_baseUrl + "api/v2/sellers/promotion/package/" + packageId.toString().encodeURLPath() + "/ads/")
            // page and page_size are always added, and sort only when it is non-null, so page = 2,
            // pageSize = 20 and sort = null give ?page=2&page_size=20.
            parameter("page", page.toString()) 
            parameter("page_size", pageSize.toString()) 
            sort?.let { parameter("sort", it) }
        
        }
    
    }, typeInfo<PackageAdsResponseDto>())!!

    /**
     * With no query and no body, the hub is fetched by a bare GET to the promotion root.
     */
    override suspend fun getPromotionHub(): PromotionHubResponseDto = _helper.suspendRequest(_httpClient, {
        this.method = HttpMethod.parse("GET")
        this.url {     takeFrom(_baseUrl + "api/v2/sellers/promotion/")
        
        }
    
    }, typeInfo<PromotionHubResponseDto>())!!

    override suspend fun getWalletAds(
        serviceType: String,
        page: Int,
        pageSize: Int,
        sort: String?,
    ): WalletAdsResponseDto = _helper.suspendRequest(_httpClient, {
        this.method = HttpMethod.parse("GET")
        // serviceType is path-encoded, so characters not allowed in a URL path, such as a space
        // (which becomes %20), cannot break the path segment.
        this.url {     takeFrom(_baseUrl + "api/v2/sellers/promotion/wallet/" + serviceType.encodeURLPath() + "/ads/")
            parameter("page", page.toString()) 
            parameter("page_size", pageSize.toString()) 
            sort?.let { parameter("sort", it) }
        
        }
    
    }, typeInfo<WalletAdsResponseDto>())!!

    override suspend fun getWalletPricing(serviceType: String, adIds: String): WalletPricingResponseDto = _helper.suspendRequest(_httpClient, {
        this.method = HttpMethod.parse("GET")
        this.url {     takeFrom(_baseUrl + "api/v2/sellers/promotion/wallet/" + serviceType.encodeURLPath() + "/pricing/")
             // adIds is added as one parameter value and is not split into several ad_ids entries.
             adIds?.let { parameter("ad_ids", it) }
        
        }
    
    }, typeInfo<WalletPricingResponseDto>())!!

    override suspend fun hideAds(request: BulkActionRequestDto): BulkActionResponseDto = _helper.suspendRequest(_httpClient, {
        this.method = HttpMethod.parse("POST")
        this.url {     takeFrom(_baseUrl + "api/v2/sellers/my-ads/bulk/hide/")
        
        }
        setBody(request)
        headers {
            append("Content-Type", "application/json")
        }
    }, typeInfo<BulkActionResponseDto>())!!

    /**
     * Undo posts under the same bulk path as delete and hide, but it has its own request and
     * response types.
     */
    override suspend fun undoAction(request: UndoRequestDto): UndoResponseDto = _helper.suspendRequest(_httpClient, {
        this.method = HttpMethod.parse("POST")
        this.url {     takeFrom(_baseUrl + "api/v2/sellers/my-ads/bulk/undo/")
        
        }
        setBody(request)
        headers {
            append("Content-Type", "application/json")
        }
    }, typeInfo<UndoResponseDto>())!!
}
