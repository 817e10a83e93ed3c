/*
 * Fetches the currency list from the currency API as a single Rx result and turns each remote
 * entry into a SimpleCurrencyParams through the injected CurrencyMapper, keeping the server's
 * order.
 */
package tj.somon.somontj.model.repository.currency

import io.reactivex.Single
import javax.inject.Inject
import tj.somon.somontj.domain.CurrencyMapper
import tj.somon.somontj.model.SimpleCurrencyParams
import tj.somon.somontj.model.data.server.response.CurrencyParamsRemote
import tj.somon.somontj.retrofit.ApiCurrencyService

class CurrencyRepository @Inject constructor(
        private val api: ApiCurrencyService,
        private val currencyMapper: CurrencyMapper
) {
    fun currencies(): Single<List<SimpleCurrencyParams>> {
        return api.currencyRx().map { currencies: List<CurrencyParamsRemote> ->
            val result: MutableList<SimpleCurrencyParams> = ArrayList(currencies.size)
            for (remote in currencies) {
                result.add(currencyMapper.map(remote))
            }
            result
        }
    }
}
