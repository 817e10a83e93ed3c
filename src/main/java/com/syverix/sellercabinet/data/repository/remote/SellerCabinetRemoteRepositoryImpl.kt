/*
 * Adapts the seller cabinet API to the repository interface, mostly by passing arguments straight
 * through and wrapping ID lists in request DTOs. The two paid operations, package apply and wallet
 * service apply, catch 4xx failures raised as ClientRequestException. For some statuses they turn
 * the error body into a normal response DTO, so callers can read a failure code instead of
 * handling an exception. Any status not handled this way is rethrown unchanged.
 */
package com.syverix.sellercabinet.data.repository.remote

import com.syverix.sellercabinet.data.network.sellerCabinetJson
import com.syverix.sellercabinet.data.remote.api.SellerCabinetApi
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
import com.syverix.sellercabinet.domain.model.ResponseCode
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode

/**
 * Holds no state of its own; every call goes straight to the injected api.
 */
class SellerCabinetRemoteRepositoryImpl(
    private val api: SellerCabinetApi
) : SellerCabinetRemoteRepository {

    /**
     * The query map is forwarded untouched, so filter and paging keys are built by the caller.
     */
    override suspend fun getMyAds(query: Map<String, String>): MyAdsResponseDto {
        return api.getMyAds(query)
    }

    override suspend fun getMyAdsPage(query: Map<String, String>): MyAdsPaginationResponseDto {
        return api.getMyAdsPage(query)
    }

    override suspend fun getPromotionHub(): PromotionHubResponseDto {
        return api.getPromotionHub()
    }

    /**
     * A null sort is passed on as is; this layer adds no default ordering.
     */
    override suspend fun getPackageAds(
        packageId: Long,
        page: Int,
        pageSize: Int,
        sort: String?
    ): PackageAdsResponseDto {
        return api.getPackageAds(packageId, page, pageSize, sort)
    }

    override suspend fun applyPackage(
        packageId: Long,
        adIds: List<Long>,
        overLimitAction: String?
    ): PackageApplyResponseDto {
        // Only the ad IDs and the over-limit choice go in the body; packageId travels separately
        // as a call argument.
        val payload = PackageApplyRequestDto(
            adIds = adIds,
            overLimitAction = overLimitAction
        )

        return try {
            api.applyPackage(packageId, payload)
        } catch (e: ClientRequestException) {
            // The body is read once, before the status is checked, so a failure while reading it
            // propagates even for statuses that would otherwise be rethrown as e.
            val bodyText = e.response.bodyAsText()
            when (e.response.status) {
                // A 409 body is expected to be a valid response DTO; if decoding fails, the
                // serialization error propagates instead of the original exception.
                HttpStatusCode.Conflict -> {
                    sellerCabinetJson.decodeFromString(
                        PackageApplyResponseDto.serializer(),
                        bodyText
                    )
                }

                HttpStatusCode.BadRequest -> {
                    // For 400 the body is decoded when it matches the DTO; otherwise the original
                    // ClientRequestException is rethrown, keeping status and response for the
                    // caller.
                    runCatching {
                        sellerCabinetJson.decodeFromString(
                            PackageApplyResponseDto.serializer(),
                            bodyText
                        )
                    }.getOrElse { throw e }
                }

                HttpStatusCode.PaymentRequired -> {
                    // HTTP 402: если тело не разбирается, возвращаем INSUFFICIENT_FUNDS.
                    runCatching {
                        sellerCabinetJson.decodeFromString(
                            PackageApplyResponseDto.serializer(),
                            bodyText
                        )
                    }.getOrElse {
                        // The fallback carries only success and code, so any other fields in the
                        // DTO keep their defaults.
                        PackageApplyResponseDto(
                            success = false,
                            code = ResponseCode.INSUFFICIENT_FUNDS.value
                        )
                    }
                }

                else -> throw e
            }
        }
    }

    override suspend fun getWalletAds(
        serviceType: String,
        page: Int,
        pageSize: Int,
        sort: String?
    ): WalletAdsResponseDto {
        return api.getWalletAds(serviceType, page, pageSize, sort)
    }

    override suspend fun getWalletPricing(
        serviceType: String,
        adIds: List<Long>
    ): WalletPricingResponseDto {
        // IDs are sent as one comma-joined value, for example [3, 7, 9] becomes "3,7,9".
        return api.getWalletPricing(serviceType, adIds.joinToString(","))
    }

    override suspend fun applyWalletService(
        serviceType: String,
        adIds: List<Long>,
        periodDays: Int
    ): WalletApplyResponseDto {
        // Unlike applyPackage, only 402 is recovered here; a 400 or 409 from this call reaches the
        // caller as an exception.
        return try {
            api.applyWalletService(
                request = WalletApplyRequestDto(
                    serviceType = serviceType,
                    adIds = adIds,
                    periodDays = periodDays
                )
            )
        } catch (e: ClientRequestException) {
            // При 402 пробуем разобрать тело ответа; если чтение или разбор
            // не удались — возвращаем INSUFFICIENT_FUNDS.
            if (e.response.status == HttpStatusCode.PaymentRequired) {
                runCatching {
                    val bodyText = e.response.bodyAsText()
                    sellerCabinetJson.decodeFromString(
                        WalletApplyResponseDto.serializer(),
                        bodyText
                    )
                }.getOrElse {
                    WalletApplyResponseDto(
                        success = false,
                        code = ResponseCode.INSUFFICIENT_FUNDS.value
                    )
                }
            } else {
                // Rethrowing the same instance keeps the original response available to upstream
                // handlers.
                throw e
            }
        }
    }

    override suspend fun hideAds(adIds: List<Long>): BulkActionResponseDto {
        // The hide and delete calls share one request shape and differ only in the api method they
        // call.
        return api.hideAds(BulkActionRequestDto(adIds = adIds))
    }

    override suspend fun deleteAds(adIds: List<Long>): BulkActionResponseDto {
        return api.deleteAds(BulkActionRequestDto(adIds = adIds))
    }

    override suspend fun undoAction(undoToken: String): UndoResponseDto {
        // The token is passed through opaquely; this layer neither checks nor stores it.
        return api.undoAction(UndoRequestDto(undoToken = undoToken))
    }
}
