/*
 * Declares a suspend call that loads personal statistics for one item.
 */
package com.syverix.repository.statistics

import com.syverix.domain.statistics.PersonalStatistics

interface PersonalStatisticsRepository {

    suspend fun refreshStatistics(itemId: Long): PersonalStatistics

}
