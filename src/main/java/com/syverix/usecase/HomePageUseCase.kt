package com.syverix.usecase

import com.aldenex.repository.HomeRepositoryImpl
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tj.somon.somontj.domain.settings.interactor.SettingsInteractor
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.interactor.ads.LiteAdInteractor
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.presentation.categoies.LiteCategory
import tj.somon.somontj.retrofit.response.Lang
import tj.somon.somontj.ui.filter.AdFilter
import tj.somon.somontj.ui.home.HomeInfo
import tj.somon.somontj.ui.home.HomeItem

/**
 * The home feed: the main page with its rubrics, galleries and first recommendations, and further
 * recommendation pages appended as the user scrolls. The loaded page is kept, so MEMORY redraws it
 * without a request; every emitted page carries the local favourite and viewed marks.
 */
class HomePageUseCase @Inject constructor(
    private val homeRepository: HomeRepositoryImpl,
    private val liteAdInteractor: LiteAdInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val prefManager: PrefManager,
) {
    @Volatile
    private var homeInfo: HomeInfo? = null

    operator fun invoke(request: DataRequest): Flow<HomeInfo> = flow {
        val info = when (request) {
            DataRequest.FRESH -> homeRepository.mainItems() ?: HomeInfo()
            DataRequest.MEMORY -> homeInfo ?: homeRepository.mainItems() ?: HomeInfo()
            DataRequest.MORE -> {
                val current = homeInfo ?: homeRepository.mainItems() ?: HomeInfo()
                // Without a recommendation block yet, the first page is asked with the empty token.
                val page = (current.items.lastOrNull() as? HomeItem.RecommendationAds)?.nextPage.orEmpty()
                val next = homeRepository.moreItems(page)
                if (next == null) current else current.copy(items = current.items + next)
            }
        }
        homeInfo = info
        emit(info.withLocalData())
    }.flowOn(Dispatchers.IO)

    /**
     * The listing of a rubric, in the user's cities and location.
     */
    fun filter(category: LiteCategory): AdFilter =
        AdFilter.Builder()
            .withCities(prefManager.cities())
            .withLocation(prefManager.getLocationArea())
            .withCategory(category.id)
            .build()

    /**
     * The languages to offer on the first run: empty once the user has chosen one.
     */
    suspend fun languages(): List<Lang> {
        if (prefManager.getLanguage().isNotEmpty()) return emptyList()
        return settingsInteractor.settingsSuspend().languages.orEmpty()
    }

    private fun HomeInfo.withLocalData(): HomeInfo {
        items.forEach { item ->
            when (item) {
                is HomeItem.Gallery -> item.content.adverts.forEach { it.refreshLocalData() }
                is HomeItem.RecommendationAds -> item.adverts.forEach { it.refreshLocalData() }
                is HomeItem.RubricView -> Unit
            }
        }
        return this
    }

    private fun LiteAd.refreshLocalData() {
        with(liteAdInteractor) { updateLocalData() }
    }
}
