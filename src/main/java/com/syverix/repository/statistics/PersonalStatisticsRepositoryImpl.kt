/*
 * Fetches an item's personal statistics from the API on the IO dispatcher. The response is then
 * mapped to the domain model, and the item id is passed into that mapping.
 */
package com.syverix.repository.statistics

import com.syverix.domain.statistics.PersonalStatistics
import com.syverix.domain.toDomain
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tj.somon.somontj.retrofit.ApiService

class PersonalStatisticsRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
) : PersonalStatisticsRepository {


    override suspend fun refreshStatistics(itemId: Long): PersonalStatistics {
        return withContext(Dispatchers.IO) {
            apiService.getPersonalStatistics(itemId).toDomain(itemId)
        }
    }
}
