/*
 * Holds a status code, a followingLifting string and the advert model, all kept private.
 */
package tj.somon.somontj.model.advert

import tj.somon.somontj.domain.remote.AdModel

data class PickUpAdResult(
    private var status: Int,
    private var followingLifting: String,
    private var advert: AdModel,
)
