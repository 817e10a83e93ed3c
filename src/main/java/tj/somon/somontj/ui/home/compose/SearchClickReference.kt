/*
 * Wraps a HomeScreenCallback as a no-argument function whose invoke calls onSearchClick on that
 * receiver.
 */
package tj.somon.somontj.ui.home.compose

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SearchClickReference (receiver: Any?): FunctionReferenceImpl(
    0,
    receiver,
    HomeScreenCallback::class.java,
    "onSearchClick",
    "onSearchClick()V",
    0
), Function0<Any?> {
    /**
     * The cast occurs on each invocation.
     */
    override fun invoke() = (receiver as HomeScreenCallback).onSearchClick()
}
