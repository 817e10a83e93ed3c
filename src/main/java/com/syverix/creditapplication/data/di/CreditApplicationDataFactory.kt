/*
 * Builds the credit application repository by wiring a Ktor-backed API to a form mapper and a
 * request mapper. Each call creates fresh instances of all three.
 */
package com.syverix.creditapplication.data.di

import com.syverix.creditapplication.data.remote.api.CreditApplicationApi
import com.syverix.creditapplication.data.remote.mapper.CreditApplicationRequestMapper
import com.syverix.creditapplication.data.remote.mapper.CreditFormMapper
import com.syverix.creditapplication.data.repository.CreditApplicationRepositoryImpl
import com.syverix.creditapplication.domain.repository.CreditApplicationRepository
import io.ktor.client.HttpClient

fun createCreditApplicationRepository(
  isDebug: Boolean,
  httpClient: HttpClient?
): CreditApplicationRepository =
  CreditApplicationRepositoryImpl(
    api = CreditApplicationApi(requireNotNull(httpClient) { "HttpClient is required for release builds" }),
    formMapper = CreditFormMapper(),
    requestMapper = CreditApplicationRequestMapper()
  )
