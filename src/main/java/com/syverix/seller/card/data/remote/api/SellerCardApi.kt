/*
 * Wraps the seller card endpoints as suspend calls on a shared HttpClient. Both fetch methods call
 * the same profile path and differ only in which DTO the body is decoded into and whether page is
 * required. The favorite-search calls send the search path as a query parameter and return the raw
 * response.
 */
package com.syverix.seller.card.data.remote.api

import com.syverix.seller.card.data.remote.dto.SellerItemsPageResponseDto
import com.syverix.seller.card.data.remote.dto.SellerProfileResponseDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse

class SellerCardApi(
    private val httpClient: HttpClient,
) {
    suspend fun getSellerProfile(
        userId: Int,
        page: Int? = null,
        pageSize: Int? = null,
        sort: String? = null,
        filters: Map<String, String> = emptyMap(),
    ): SellerProfileResponseDto = httpClient.get("/api/v2/apps/users/$userId/profile/") {
        // A null optional argument is left out of the query entirely; for example, page=2 with a
        // null pageSize gives only page=2.
        page?.let { parameter("page", it) }
        pageSize?.let { parameter("page_size", it) }
        sort?.let { parameter("sort", it) }
        // Filters are appended after the fixed parameters, so a filter key such as "page" adds a
        // second value rather than replacing the first.
        filters.forEach { (k, v) -> parameter(k, v) }
    }.body()

    /**
     * Calls the same URL as getSellerProfile, but decodes the body as an items page.
     */
    suspend fun getSellerItems(
        userId: Int,
        page: Int,
        pageSize: Int? = null,
        sort: String? = null,
        filters: Map<String, String> = emptyMap(),
    ): SellerItemsPageResponseDto = httpClient.get("/api/v2/apps/users/$userId/profile/") {
        // Unlike in the profile call, page is always sent.
        parameter("page", page)
        pageSize?.let { parameter("page_size", it) }
        sort?.let { parameter("sort", it) }
        filters.forEach { (k, v) -> parameter(k, v) }
    }.body()

    /**
     * The response is returned without being read, so callers decide how to interpret its status
     * and body.
     */
    suspend fun checkFavoriteSearch(path: String): HttpResponse =
        httpClient.post("/api/v2/spa/users/favorite-searches/get/") {
            parameter("path", path)
        }

    suspend fun deleteFavoriteSearch(path: String): HttpResponse =
        httpClient.delete("/api/v2/spa/users/favorite-searches/delete/") {
            parameter("path", path)
        }

    suspend fun saveFavoriteSearch(path: String): HttpResponse =
        httpClient.post("/api/v2/spa/users/favorite-searches/save/") {
            parameter("path", path)
        }
}
