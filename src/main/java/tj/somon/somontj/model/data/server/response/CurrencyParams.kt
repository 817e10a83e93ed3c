package tj.somon.somontj.model.data.server.response

import tj.somon.somontj.model.SimpleCurrencyParams

/**
 * The payment screens name the currency settings CurrencyParams; they are SimpleCurrencyParams.
 */
typealias CurrencyParams = SimpleCurrencyParams
