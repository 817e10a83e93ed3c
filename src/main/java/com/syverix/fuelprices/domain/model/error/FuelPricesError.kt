/*
 * A closed set of failure types, each an Exception, so callers can cover every case in an
 * exhaustive when.
 */
package com.syverix.fuelprices.domain.model.error

sealed class FuelPricesError : Exception() {

    data class NetworkError(override val cause: Throwable?) : FuelPricesError()

    data object Unauthorized : FuelPricesError()

    data class ServerError(val httpStatus: Int, override val message: String?) : FuelPricesError()
}
