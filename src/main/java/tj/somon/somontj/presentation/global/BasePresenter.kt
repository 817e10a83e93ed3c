package tj.somon.somontj.presentation.global

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.MvpPresenter
import moxy.MvpView
import tj.somon.somontj.model.BaseServerModel

/**
 * Moxy presenter that keeps its subscriptions and disposes them when it is destroyed.
 */
open class BasePresenter<V : MvpView> : MvpPresenter<V>() {

    private val compositeDisposable = CompositeDisposable()

    protected fun connect(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    @JvmName("connectOnDestroy")
    protected fun Disposable.connect() {
        compositeDisposable.add(this)
    }

    /**
     * Runs single and reports to callback on the main thread: start and finish around the call,
     * the result when the server reports success, else its field errors or its error text, and
     * any failure of the call itself.
     */
    protected fun <T : BaseServerModel> execute(single: Single<T>, callback: DataCallback<T>) {
        connect(
            single
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { callback.onStart() }
                .doFinally { callback.onFinish() }
                .subscribe({ result ->
                    when {
                        result.isSuccessful -> callback.onSuccess(result)
                        result.isMultiplyError() -> callback.onServerErrors(result.errors)
                        else -> callback.onServerError(result.error)
                    }
                }, callback::onError)
        )
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
    }

    /**
     * A DataCallback that does nothing by default: subclasses override only what they handle.
     */
    abstract inner class SimpleDataCallback<T> : DataCallback<T> {
        override fun onSuccess(result: T) = Unit

        override fun onStart() = Unit

        override fun onFinish() = Unit

        override fun onError(throwable: Throwable) = Unit

        override fun onServerErrors(errors: Map<String, String>) = Unit

        override fun onServerError(error: String) = Unit
    }
}
