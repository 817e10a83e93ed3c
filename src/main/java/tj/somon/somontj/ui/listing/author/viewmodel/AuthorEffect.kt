/*
 * One-off effects the author view model sends; currently only opening an ad.
 */
package tj.somon.somontj.ui.listing.author.viewmodel

import tj.somon.somontj.model.LiteAd

sealed class AuthorEffect {
    data class ShowAdDetails(val ad: LiteAd, val authorAds: Boolean) : AuthorEffect()
}
