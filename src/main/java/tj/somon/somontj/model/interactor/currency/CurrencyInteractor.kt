package tj.somon.somontj.model.interactor.currency

import javax.inject.Inject

import tj.somon.somontj.model.repository.currency.CurrencyRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider

/**
 * Deprecated with an empty message, so callers get no replacement hint.
 */
@Deprecated("")
class CurrencyInteractor @Inject constructor(
        private val schedulers: SchedulersProvider,
        private val currencyRepository: CurrencyRepository,
        private val prefManager: PrefManager
)
