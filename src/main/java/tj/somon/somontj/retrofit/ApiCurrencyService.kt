/*
 * Declares the request that fetches the currency list in two forms, an RxJava Single and a suspend
 * call, both hitting the same endpoint.
 */
package tj.somon.somontj.retrofit

import io.reactivex.Single

import retrofit2.http.GET

import tj.somon.somontj.model.data.server.response.CurrencyParamsRemote

interface ApiCurrencyService {

    @Deprecated(
        "Use suspend fun currency() instead", 
        ReplaceWith("currency()")
    )
    @GET("items/currency/")
    fun currencyRx(): Single<List<CurrencyParamsRemote>>

    @GET("items/currency/")
    suspend fun currency(): List<CurrencyParamsRemote>
}
