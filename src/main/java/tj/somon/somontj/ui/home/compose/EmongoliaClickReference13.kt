/*
 * Presents HomeScreenCallback.onEmongoliaClick as a Function1<EmongoliaInfo, Any?>, forwarding
 * each argument unchanged to the stored receiver.
 */
package tj.somon.somontj.ui.home.compose

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import tj.somon.somontj.model.EmongoliaInfo

internal class EmongoliaClickReference13(receiver: Any?): FunctionReferenceImpl(
    1,
    receiver,
    HomeScreenCallback::class.java,
    "onEmongoliaClick",
    "onEmongoliaClick(Ltj/somon/somontj/model/EmongoliaInfo;)V",
    0
), Function1<EmongoliaInfo, Any?> {
    /**
     * The untyped receiver is cast on each invocation, so a wrong type only shows up when the
     * function is called.
     */
    override operator fun invoke(p1: EmongoliaInfo) = (receiver as HomeScreenCallback).onEmongoliaClick(p1)

}
