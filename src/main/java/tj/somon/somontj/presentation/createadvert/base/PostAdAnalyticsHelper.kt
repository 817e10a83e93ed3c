/*
 * Builds post-ad analytics parameters from a category chain, two slugs and the current step.
 */
package tj.somon.somontj.presentation.createadvert.base

import javax.inject.Inject
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.statistic.Event

class PostAdAnalyticsHelper @Inject constructor() {

    fun buildParametres(
        parents: List<Category>,
        leafSlug: String,
        adTypeSlug: String,
        step: PostAdStepKey,
    ): Event.PostAdEventParametres {
        // Index 0 is used as the rubric and index 1 as the category, and missing entries become
        // empty strings. For example, a blank leafSlug with adTypeSlug "sell" gives "sell".
        return Event.PostAdEventParametres(
            rubricSlug = parents.getOrNull(0)?.slug.orEmpty(),
            categorySlug = parents.getOrNull(1)?.slug.orEmpty(),
            advertTypeSlug = leafSlug.ifBlank { adTypeSlug },
            step = step.key,
        )
    }
}
