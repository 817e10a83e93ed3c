/*
 * Loads recommendation pages from the remote source, converts them to domain form, and fills each
 * advert's city from the city repository before refreshing its local data. The main feed also
 * fills each advert's districts.
 */
package com.syverix.repository.recommendation

import io.realm.RealmList
import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.domain.updateLocalData
import tj.somon.somontj.model.repository.city.CityRepositoryImpl
import tj.somon.somontj.ui.home.HomeItem
import javax.inject.Inject

class RecommendationRepositoryImpl @Inject constructor(
    private val remoteRemote: RecommendationRepositoryRemote,
    private val cityRepository: CityRepositoryImpl,
) : RecommendationRepository {

    override suspend fun getMainUserRecommendations(page: String): HomeItem.RecommendationAds {
        val adverts = remoteRemote.getMainUserRecommendations(page).toDomain()

        return adverts.copy(
            adverts = adverts.adverts.map { advert ->
                advert.city = cityRepository.cityById(advert.cityId)
                // The list from the district lookup is spread into a new RealmList and stored in
                // the advert's districts field.
                advert.districts = RealmList(*cityRepository.districtsById(advert.districtIds).toTypedArray())
                advert.updateLocalData()
                advert
            }
        )
    }

    override suspend fun getUserRecommendations(page: Int): HomeItem.RecommendationAds {
        // A page of -1 returns an empty result without any network call.
        if (page == -1) {
            return HomeItem.RecommendationAds("", 0, "", emptyList())
        }
        // For example, page 2 becomes the query string "?page=2", which the string overload passes
        // to the remote source.
        val query = "?page=$page"

        return getUserRecommendations(query)
    }

    suspend fun getUserRecommendations(page: String): HomeItem.RecommendationAds {
        return remoteRemote.getUserRecommendations(page).toDomain().let {
            it.copy(adverts = it.adverts.map { advert ->
                advert.city = cityRepository.cityById(advert.cityId)
                advert.updateLocalData()
                advert
            })
        }
    }
}
