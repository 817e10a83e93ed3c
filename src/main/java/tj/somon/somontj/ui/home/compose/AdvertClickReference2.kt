/*
 * Adapts a HomeScreenCallback receiver to Function1<LiteAd, Any?>, forwarding each invocation's ad
 * to onAdvertClick with nothing added or filtered.
 */
package tj.somon.somontj.ui.home.compose

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import tj.somon.somontj.model.LiteAd

internal class AdvertClickReference2(receiver: Any?): FunctionReferenceImpl(
    1,
    receiver,
    HomeScreenCallback::class.java,
    "onAdvertClick",
    "onAdvertClick(Ltj/somon/somontj/model/LiteAd;)V",
    0
), Function1<LiteAd, Any?> {
    /**
     * Returns whatever onAdvertClick returns, seen by callers as Any?.
     */
    override operator fun invoke(p1: LiteAd) = (receiver as HomeScreenCallback).onAdvertClick(p1)

}
