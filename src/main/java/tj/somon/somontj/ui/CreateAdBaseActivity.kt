package tj.somon.somontj.ui

import io.reactivex.disposables.Disposable

/**
 * Base of the screens that edit parts of an advert outside the create-advert flow (the photo
 * editor). It adds the Kotlin form `disposable.disposeOnDestroy()` on top of BaseActivity's
 * `disposeOnDestroy(disposable)`, so subscriptions are cleared when the screen is destroyed.
 */
abstract class CreateAdBaseActivity : BaseActivity() {

    /** Registers this subscription to be disposed in onDestroy. */
    @JvmName("disposeThisOnDestroy")
    protected fun Disposable.disposeOnDestroy() {
        this@CreateAdBaseActivity.disposeOnDestroy(this)
    }
}
