/*
 * Pairs the data the vacancy row draws with the ad its callbacks report.
 */
package tj.somon.somontj.ui.listing.viewmodel

import com.syverix.coreui.items.vacancy.VacancyItem
import tj.somon.somontj.model.LiteAd

class LineAdVacancyModel(
	val vacancyItem: VacancyItem,
	val liteAd: LiteAd,
)
