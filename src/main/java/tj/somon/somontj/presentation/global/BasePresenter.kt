package tj.somon.somontj.presentation.global

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.MvpPresenter
import moxy.MvpView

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

    override fun onDestroy() {
        compositeDisposable.dispose()
    }
}
