package tj.somon.somontj.ui.categories.model

import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.categories.ScreenItem
import tj.somon.somontj.ui.categories.ScreenItemType

/**
 * An advert of a job rubric, shown with the vacancy layout.
 */
@Deprecated("")
data class MainScreenVacancyAdItem(val ad: LiteAd) : ScreenItem {
    override val viewType: ScreenItemType
        get() = ScreenItemType.VACANCY
}
