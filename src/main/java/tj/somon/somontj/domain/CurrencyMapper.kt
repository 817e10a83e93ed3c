/*
 * Converts a server currency response into a SimpleCurrencyParams and replaces its nullable fields
 * with non-null values.
 */
package tj.somon.somontj.domain

import com.aldenex.core.extensions.orDefault
import javax.inject.Inject
import tj.somon.somontj.model.SimpleCurrencyParams
import tj.somon.somontj.model.data.server.response.CurrencyParamsRemote

class CurrencyMapper @Inject constructor() {
    /**
     * The arguments are positional, so their order must match the SimpleCurrencyParams
     * constructor. orEmpty turns null strings into empty strings, the flags take whatever
     * orDefault yields, and id is passed unchanged.
     */
    fun map(params: CurrencyParamsRemote): SimpleCurrencyParams =
            SimpleCurrencyParams(
                    params.id,
                    params.fullName.orEmpty(),
                    params.shortName.orEmpty(),
                    params.exchange.orEmpty(),
                    params.code.orEmpty(),
                    params.autoUpdate.orDefault(),
                    params.codeForAutoUpdate.orEmpty(),
                    params.useInMulticurrency.orDefault(),
                    params.default.orDefault()
            )
}
