/*
 * Wraps a HomeScreenCallback as a (LiteAd) -> Any? function whose invoke hands the ad to
 * onAdvertClick on that receiver.
 */
package tj.somon.somontj.ui.home.compose

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import tj.somon.somontj.model.LiteAd

internal class AdvertClickReference11(receiver: Any?): FunctionReferenceImpl(
    1,
    receiver,
    HomeScreenCallback::class.java,
    "onAdvertClick",
    "onAdvertClick(Ltj/somon/somontj/model/LiteAd;)V",
    0
), Function1<LiteAd, Any?> {
    /**
     * The receiver is held untyped, so a receiver that is not a HomeScreenCallback fails with
     * ClassCastException only when invoked.
     */
    override operator fun invoke(p1: LiteAd) = (receiver as HomeScreenCallback).onAdvertClick(p1)
}
