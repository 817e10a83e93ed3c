package tj.somon.somontj.model.interactor.currency

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

import tj.somon.somontj.extension.CachedResources
import tj.somon.somontj.model.SimpleCurrencyParams
import tj.somon.somontj.model.repository.currency.CurrencyRepository
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.model.system.SchedulersProvider

/**
 * Deprecated with an empty message, so callers get no replacement hint.
 */
@Deprecated("")
class CurrencyInteractor @Inject constructor(
        private val schedulers: SchedulersProvider,
        val currencyRepository: CurrencyRepository,
        private val prefManager: PrefManager
) {

    /**
     * The currencies from the server, loaded on the io scheduler.
     */
    fun currency(): Single<List<SimpleCurrencyParams>> =
        currencyRepository.currencies().subscribeOn(schedulers.io())

    /**
     * Reloads the currencies and makes them the ones that prices are shown in.
     */
    fun updateCurrency(): Completable =
        currency()
            .doOnSuccess { CachedResources.cachedCurrencies = it }
            .ignoreElement()
}
