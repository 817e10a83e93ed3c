/*
 * Wraps a Ktor HttpClient for the two credit application endpoints: fetching a form for a bank
 * code and advert id, and posting a filled application for a bank code. getForm decodes the body
 * into a DTO, while submitApplication returns the raw response for the caller to check status and
 * body.
 */
package com.syverix.creditapplication.data.remote.api

import com.syverix.creditapplication.data.remote.dto.CreditApplicationRequestDto
import com.syverix.creditapplication.data.remote.dto.CreditFormResponseDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType

class CreditApplicationApi(private val httpClient: HttpClient) {

  suspend fun getForm(bankCode: String, advertId: Int, lang: String?): CreditFormResponseDto =
    httpClient.get("/api/v2/apps/credit-application/$bankCode/$advertId") {
      // Accept-Language is only sent when lang is non-null; otherwise the server picks its
      // default.
      lang?.let { header(HttpHeaders.AcceptLanguage, it) }
    }.body()

  suspend fun submitApplication(
    bankCode: String,
    request: CreditApplicationRequestDto,
    lang: String?
  ): HttpResponse =
    httpClient.post("/api/v2/apps/credit-application/$bankCode") {
      // Declaring JSON lets the client's serializer encode the request DTO as JSON in setBody.
      contentType(ContentType.Application.Json)
      lang?.let { header(HttpHeaders.AcceptLanguage, it) }
      setBody(request)
    }
}
