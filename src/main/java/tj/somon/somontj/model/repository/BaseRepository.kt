/*
 * Lets subclasses run a Single's work on the provider's io scheduler and receive its result on the
 * ui scheduler.
 */
package tj.somon.somontj.model.repository

import io.reactivex.Single
import tj.somon.somontj.model.system.SchedulersProvider

abstract class BaseRepository(private val schedulers: SchedulersProvider) {

    /**
     * The extension below compiles to this same JVM signature, which is why it carries its own
     * JvmName.
     */
    fun <T> applySchedulers(single: Single<T>): Single<T> =
        single.subscribeOn(schedulers.io()).observeOn(schedulers.ui())

    /**
     * The same scheduling in call-chain form: source.applySchedulers().
     */
    @JvmName("applySchedulersTo")
    fun <T> Single<T>.applySchedulers(): Single<T> = applySchedulers(this)
}
