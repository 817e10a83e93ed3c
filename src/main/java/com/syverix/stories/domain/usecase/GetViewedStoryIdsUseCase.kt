package com.syverix.stories.domain.usecase

import com.syverix.stories.domain.repository.StoriesRepository

/**
 * The ids of the stories already viewed.
 */
class GetViewedStoryIdsUseCase(private val repository: StoriesRepository) {

    suspend operator fun invoke(): Set<String> = repository.getViewedStoryIds()
}
