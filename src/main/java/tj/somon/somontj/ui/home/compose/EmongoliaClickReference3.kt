/*
 * Exposes onEmongoliaClick of a HomeScreenCallback receiver as a one-argument function value that
 * passes its EmongoliaInfo through untouched.
 */
package tj.somon.somontj.ui.home.compose

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import tj.somon.somontj.model.EmongoliaInfo

internal class EmongoliaClickReference3(receiver: Any?): FunctionReferenceImpl(
    1,
    receiver,
    HomeScreenCallback::class.java,
    "onEmongoliaClick",
    "onEmongoliaClick(Ltj/somon/somontj/model/EmongoliaInfo;)V",
    0
), Function1<EmongoliaInfo, Any?> {
    /**
     * The receiver is stored as Any? and cast here, so a wrong receiver fails only when invoked.
     */
    override operator fun invoke(p1: EmongoliaInfo) = (receiver as HomeScreenCallback).onEmongoliaClick(p1)
}
