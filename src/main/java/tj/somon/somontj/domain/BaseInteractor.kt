/*
 * Base for interactors that assigns RxJava sources to threads from the injected
 * SchedulersProvider. Each applySchedulers overload subscribes on the provider's io scheduler and
 * delivers on its ui scheduler. Each applyMainSchedulers overload uses the ui scheduler for both.
 * The member extensions only forward to these overloads, so the argument style and the call-chain
 * style build the same chain.
 */
package tj.somon.somontj.domain

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import tj.somon.somontj.model.system.SchedulersProvider

open class BaseInteractor constructor(val schedulers: SchedulersProvider) {

    /**
     * subscribeOn decides where subscription and upstream work start, so the source runs on the io
     * scheduler. observeOn then moves every emission and the terminal event to the ui scheduler.
     */
    fun <T> applySchedulers(single: Single<T>): Single<T> {
        return single
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
    }

    fun <T> applySchedulers(maybe: Maybe<T>): Maybe<T> {
        return maybe
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
    }

    fun <T> applySchedulers(maybe: Observable<T>): Observable<T> {
        return maybe
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
    }

    fun applySchedulers(completable: Completable): Completable {
        return completable
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
    }

    /**
     * The same scheduling in call-chain form: source.applySchedulers().
     */
    @JvmName("applySchedulersTo")
    fun <T> Single<T>.applySchedulers(): Single<T> = applySchedulers(this)

    /**
     * The JvmName is needed because an extension's receiver compiles to the same JVM signature as
     * the member overload that takes that type as a parameter. Without it the class would not
     * compile.
     */
    @JvmName("applySchedulersTo")
    fun <T> Maybe<T>.applySchedulers(): Maybe<T> = applySchedulers(this)

    @JvmName("applySchedulersTo")
    fun <T> Observable<T>.applySchedulers(): Observable<T> = applySchedulers(this)

    @JvmName("applySchedulersTo")
    fun Completable.applySchedulers(): Completable = applySchedulers(this)

    /**
     * The same main-thread scheduling in call-chain form: source.applyMainSchedulers().
     */
    @JvmName("applyMainSchedulersTo")
    fun <T> Single<T>.applyMainSchedulers(): Single<T> = applyMainSchedulers(this)

    @JvmName("applyMainSchedulersTo")
    fun <T> Maybe<T>.applyMainSchedulers(): Maybe<T> = applyMainSchedulers(this)

    @JvmName("applyMainSchedulersTo")
    fun Completable.applyMainSchedulers(): Completable = applyMainSchedulers(this)

    /**
     * Subscription and delivery both use the ui scheduler, so any work the source does when
     * subscribed also runs on that thread.
     */
    fun <T> applyMainSchedulers(single: Single<T>): Single<T> {
        return single
                .subscribeOn(schedulers.ui())
                .observeOn(schedulers.ui())
    }

    fun <T> applyMainSchedulers(maybe: Maybe<T>): Maybe<T> {
        return maybe
                .subscribeOn(schedulers.ui())
                .observeOn(schedulers.ui())
    }

    fun applyMainSchedulers(completable: Completable): Completable {
        return completable
                .subscribeOn(schedulers.ui())
                .observeOn(schedulers.ui())
    }
}
