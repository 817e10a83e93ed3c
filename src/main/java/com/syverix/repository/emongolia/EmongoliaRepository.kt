/*
 * Suspending operations to fetch an auth redirect URL, unbind the account, and query statuses for
 * a list of user ids.
 */
package com.syverix.repository.emongolia

import tj.somon.somontj.model.EmongoliaInfoUser

interface EmongoliaRepository {

    suspend fun getAuthRedirectUrl(): String

    suspend fun unbindAccount()

    suspend fun emongoliaStatus(userIds: List<Int>): List<EmongoliaInfoUser>
}
