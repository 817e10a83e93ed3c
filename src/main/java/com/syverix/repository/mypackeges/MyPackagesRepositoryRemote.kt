/*
 * Declares the suspending network-facing call that returns the raw MyPackagesRemote response.
 */
package com.syverix.repository.mypackeges

import tj.somon.somontj.retrofit.response.MyPackagesRemote

interface MyPackagesRepositoryRemote {

    suspend fun getMyPackages(): MyPackagesRemote
}
