/*
 * Declares one suspending call that returns packages as the domain MyPackages model.
 */
package com.syverix.repository.mypackeges

import tj.somon.somontj.model.MyPackages

interface MyPackagesRepository {
    suspend fun getMyPackages(): MyPackages
}
