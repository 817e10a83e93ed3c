package com.syverix.stories.domain.usecase

import com.syverix.stories.domain.model.StoriesData
import com.syverix.stories.domain.repository.StoriesRepository

/**
 * Fetches fresh stories from the network; failures come back in the Result.
 */
class GetStoriesUseCase(private val repository: StoriesRepository) {

    suspend operator fun invoke(): Result<StoriesData> = repository.getStories()
}
