/*
 * Implements the repository by delegating each call to ApiService. Only the redirect lookup adds
 * logic: it reads the response's location header and prefixes baseUrl when that value has no
 * scheme separator.
 */
package com.syverix.repository.emongolia

import javax.inject.Inject
import tj.somon.somontj.model.EmongoliaInfoUser
import tj.somon.somontj.retrofit.ApiService

class EmongoliaRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val baseUrl: String,
) : EmongoliaRepository {

    override suspend fun getAuthRedirectUrl(): String {
        val response = apiService.getEmongoliaAuthRedirect()
        // A location header is required, because the !! throws when the header is absent.
        var redirectUrl = response.headers()["location"]!!

        // Relative redirects are resolved against the base URL
        if (!redirectUrl.contains("://")) redirectUrl = baseUrl + redirectUrl

        // A value such as /path comes back as baseUrl followed by /path, while a value that
        // contains :// is returned unchanged.
        return redirectUrl
    }

    override suspend fun unbindAccount() {
        apiService.unbindEmongoliaAccount()
    }

    override suspend fun emongoliaStatus(userIds: List<Int>): List<EmongoliaInfoUser> {
        // Unwraps the detail field of the status response.
        return apiService.emongoliaStatuses(userIds).detail
    }
}
