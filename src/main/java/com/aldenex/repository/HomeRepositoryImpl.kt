/*
 * Builds the home screen data: it fetches the main page remotely, stores the categories of its
 * rubric blocks in the local category repository, and then maps the remote response to the domain
 * model. Further pages go straight to the recommendation repository.
 */
package com.aldenex.repository

import com.syverix.repository.recommendation.RecommendationRepository

import javax.inject.Inject

import tj.somon.somontj.domain.toDomain
import tj.somon.somontj.model.data.server.response.HomeItemRemote
import tj.somon.somontj.model.repository.categories.HomeRemoteRepository
import tj.somon.somontj.model.repository.categories.LocalLiteCategoryRepository
import tj.somon.somontj.ui.home.HomeInfo
import tj.somon.somontj.ui.home.HomeItem

class HomeRepositoryImpl @Inject constructor(
    private val remoteRepository: HomeRemoteRepository,
    private val recommendationRepository: RecommendationRepository,
    private val localCategoryRepository: LocalLiteCategoryRepository
) : HomeRepository {

    override suspend fun mainItems(): HomeInfo? {
        // If the remote call fails, the error propagates and nothing is stored locally.
        val remote = remoteRepository.mainPage()
        // Cache the categories of every rubric block locally before mapping the page
        val mainCategories =
            remote.items.filterIsInstance<HomeItemRemote.RubricViewRemote>()
                .flatMap { it.rubrics }
                .toTypedArray()
        // blockingAwait blocks the current thread until the insert completes, so the categories
        // are stored before the page is returned. An insert error is thrown here, and in that case
        // no page is returned.
        localCategoryRepository.insertLiteCategory(*mainCategories)
            .blockingAwait()

        return remote.toDomain()
    }

    override suspend fun moreItems(page: String): HomeItem.RecommendationAds? {
        return recommendationRepository.getMainUserRecommendations(page)
    }
}
