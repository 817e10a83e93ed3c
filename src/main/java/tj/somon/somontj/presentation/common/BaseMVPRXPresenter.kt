/*
 * Gives each presenter subclass its own CompositeDisposable, created when the instance is
 * constructed.
 */
package tj.somon.somontj.presentation.common

import io.reactivex.disposables.CompositeDisposable

abstract class BaseMVPRXPresenter {

    private val mCompositeDisposable: CompositeDisposable

    init {
        mCompositeDisposable = CompositeDisposable()
    }

}
