/*
 * Exposes HomeScreenCallback.onRetry as a zero-argument function value, so invoking it calls
 * onRetry on the stored receiver.
 */
package tj.somon.somontj.ui.home.compose

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal  class RetryReference(receiver: Any?): FunctionReferenceImpl(
    0,
    receiver,
    HomeScreenCallback::class.java,
    "onRetry",
    "onRetry()V",
    0
), Function0<Any?> {
    /**
     * The receiver is cast at call time.
     */
    override operator fun invoke() = (receiver as HomeScreenCallback).onRetry()
}
