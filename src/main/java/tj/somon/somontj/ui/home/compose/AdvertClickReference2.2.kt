package tj.somon.somontj.ui.home.compose

import kotlin.jvm.internal.FunctionReferenceImpl
import tj.somon.somontj.model.LiteAd

/**
 * Same target as AdvertClickReference; a change to onAdvertClick must update both.
 */
internal class AdvertClickReference2(callback: Any) : FunctionReferenceImpl(
    1,
    callback,
    HomeScreenCallback::class.java,
    "onAdvertClick",
    "onAdvertClick(Ltj/somon/somontj/model/LiteAd;)V",
    0,
), Function1<LiteAd, Unit> {
    override fun invoke(advert: LiteAd) {
        (receiver as HomeScreenCallback).onAdvertClick(advert)
    }
}
