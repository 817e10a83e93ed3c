/*
 * Wraps a HomeScreenCallback as a (LiteAd) -> Any? function that forwards the ad to
 * onImageScrolled on that receiver.
 */
package tj.somon.somontj.ui.home.compose

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import tj.somon.somontj.model.LiteAd

internal class ImageScrolledReference(receiver: Any?): FunctionReferenceImpl(
    1,
    receiver,
    HomeScreenCallback::class.java,
    "onImageScrolled",
    "onImageScrolled(Ltj/somon/somontj/model/LiteAd;)V",
    0
), Function1<LiteAd, Any?> {
    /**
     * The cast happens per call; a receiver of another type throws ClassCastException only when
     * invoked.
     */
    override operator fun invoke(p1: LiteAd) = (receiver as HomeScreenCallback).onImageScrolled(p1)
}
