/*
 * Presents HomeScreenCallback.onFavoriteChanged as a two-argument function of LiteAd and Boolean,
 * declared with arity 2 and the matching JVM signature.
 */
package tj.somon.somontj.ui.home.compose

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl
import tj.somon.somontj.model.LiteAd

internal class FavoriteChangedReference12(receiver: Any?): FunctionReferenceImpl(
    2,
    receiver,
    HomeScreenCallback::class.java,
    "onFavoriteChanged",
    "onFavoriteChanged(Ltj/somon/somontj/model/LiteAd;Z)V",
    0
), Function2<LiteAd, Boolean, Any?> {
    /**
     * Both arguments pass through in order: the ad first, then the Boolean, with no change to
     * either.
     */
    override operator fun invoke(p1: LiteAd, p2: Boolean) = (receiver as HomeScreenCallback).onFavoriteChanged(p1, p2)
}
