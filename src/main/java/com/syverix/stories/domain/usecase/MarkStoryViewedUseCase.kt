/*
 * Passes the story id straight to the repository, which records it as viewed.
 */
package com.syverix.stories.domain.usecase

import com.syverix.stories.domain.repository.StoriesRepository

/**
 * Stores a story as viewed.
 */
class MarkStoryViewedUseCase(private val repository: StoriesRepository) {

    suspend operator fun invoke(storyId: String) = repository.markStoryViewed(storyId)
}
