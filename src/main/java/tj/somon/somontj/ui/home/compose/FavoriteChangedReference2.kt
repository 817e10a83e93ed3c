/*
 * Builds the same forwarding function as FavoriteChangedReference: invoking it with an advert and
 * a favourite flag calls onFavoriteChanged on the stored callback.
 */
package tj.somon.somontj.ui.home.compose

import kotlin.jvm.internal.FunctionReferenceImpl
import tj.somon.somontj.model.LiteAd

internal class FavoriteChangedReference2(callback: Any) : FunctionReferenceImpl(
    2,
    callback,
    HomeScreenCallback::class.java,
    "onFavoriteChanged",
    "onFavoriteChanged(Ltj/somon/somontj/model/LiteAd;Z)V",
    0,
), Function2<LiteAd, Boolean, Any?> {
    override fun invoke(advert: LiteAd, isFavorite: Boolean) {
        (receiver as HomeScreenCallback).onFavoriteChanged(advert, isFavorite)
    }
}
