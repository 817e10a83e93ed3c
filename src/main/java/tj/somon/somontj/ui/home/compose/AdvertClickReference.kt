/*
 * Adapts a HomeScreenCallback into a one-argument function: invoking it with a LiteAd passes the
 * advert to onAdvertClick on the stored receiver.
 */
package tj.somon.somontj.ui.home.compose

import kotlin.jvm.internal.FunctionReferenceImpl
import tj.somon.somontj.model.LiteAd

internal class AdvertClickReference(callback: Any) : FunctionReferenceImpl(
    1,
    callback,
    HomeScreenCallback::class.java,
    "onAdvertClick",
    "onAdvertClick(Ltj/somon/somontj/model/LiteAd;)V",
    0,
), Function1<LiteAd, Any?> {
    override fun invoke(advert: LiteAd) {
        (receiver as HomeScreenCallback).onAdvertClick(advert)
    }
}
