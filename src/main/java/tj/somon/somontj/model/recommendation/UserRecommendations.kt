/*
 * Holds a titled list of LiteAd items plus a nullable next-page string.
 */
package tj.somon.somontj.model.recommendation

import tj.somon.somontj.model.LiteAd

data class UserRecommendations(
    var nextPage: String?,
    var title: String,
    var adverts: List<LiteAd>
)
