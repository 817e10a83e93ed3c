/*
 * Wraps a callback as a one-argument function that hands an EmongoliaInfo to onEmongoliaClick; a
 * callback that is not a HomeScreenCallback fails the cast on invoke.
 */
package tj.somon.somontj.ui.home.compose

import kotlin.jvm.internal.FunctionReferenceImpl
import tj.somon.somontj.model.EmongoliaInfo

internal class EmongoliaClickReference(callback: Any) : FunctionReferenceImpl(
    1,
    callback,
    HomeScreenCallback::class.java,
    "onEmongoliaClick",
    "onEmongoliaClick(Ltj/somon/somontj/model/EmongoliaInfo;)V",
    0,
), Function1<EmongoliaInfo, Any?> {
    override fun invoke(info: EmongoliaInfo) {
        (receiver as HomeScreenCallback).onEmongoliaClick(info)
    }
}
