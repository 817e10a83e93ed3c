package tj.somon.somontj.ui.categories.model

import tj.somon.somontj.model.Recommendation
import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.ScreenItemType

/**
 * A strip of recommended adverts, or its placeholders while it loads.
 */
@Deprecated("")
data class RecommendationItem(val recommendation: Recommendation) : ScreenItem {
    override val viewType: ScreenItemType
        get() = ScreenItemType.RECOMMENDATION
}
