/*
 * Fulfils the remote packages contract by forwarding straight to ApiService.getMyPackages, adding
 * no mapping or error handling of its own.
 */
package com.syverix.repository.mypackeges

import javax.inject.Inject
import tj.somon.somontj.retrofit.ApiService
import tj.somon.somontj.retrofit.response.MyPackagesRemote

class MyPackagesRepositoryRemoteImpl @Inject constructor(
    private val api: ApiService
) : MyPackagesRepositoryRemote {

    override suspend fun getMyPackages(): MyPackagesRemote = api.getMyPackages()
}
