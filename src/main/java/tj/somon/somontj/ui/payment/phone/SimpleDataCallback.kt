package tj.somon.somontj.ui.payment.phone

import tj.somon.somontj.presentation.global.DataCallback

/**
 * A DataCallback that does nothing by default: subclasses override only what they handle.
 */
abstract class SimpleDataCallback<T> : DataCallback<T> {
    override fun onSuccess(result: T) = Unit

    override fun onStart() = Unit

    override fun onFinish() = Unit

    override fun onError(throwable: Throwable) = Unit

    override fun onServerErrors(errors: Map<String, String>) = Unit

    override fun onServerError(error: String) = Unit
}
