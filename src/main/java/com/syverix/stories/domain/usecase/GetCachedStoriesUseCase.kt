package com.syverix.stories.domain.usecase

import com.syverix.stories.domain.model.StoriesData
import com.syverix.stories.domain.repository.StoriesRepository

/**
 * The stories kept from the last response, or null when there are none.
 */
class GetCachedStoriesUseCase(private val repository: StoriesRepository) {

    suspend operator fun invoke(): StoriesData? = repository.getCachedStories()
}
