/*
 * Shows one vacancy as a Groupie list row whose content is drawn by a Compose view. Clicks inside
 * the composable come back through onEvent and go to the ListingUICallback set by
 * withListingUICallBack. The diff identifies rows by the vacancy id and treats two rows as equal
 * when their viewed and favorite flags match. Changes to any other vacancy field do not count as a
 * content change.
 */
package tj.somon.somontj.ui.listing.viewmodel

import android.view.View
import com.syverix.coreui.items.vacancy.VacancyEvent
import com.syverix.coreui.items.vacancy.VacancyItemComposable
import com.aldenex.theme.SyverixAppTheme
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.AdItemVacancyBinding
import tj.somon.somontj.ui.listing.ListingUICallback

class LineAdVacancyItem(
	private val model: LineAdVacancyModel,
) : BindableItem<AdItemVacancyBinding>() {

	/**
	 * Stays null until withListingUICallBack is called, so clicks before then are dropped.
	 */
	private var listingUICallback: ListingUICallback? = null

	override fun getId(): Long = model.vacancyItem.id

	/**
	 * A row is the same as another only when both are vacancy rows with equal ids. This keeps it
	 * consistent with getId.
	 */
	override fun isSameAs(other: Item<*>): Boolean {
		if (other !is LineAdVacancyItem) return false
		return other.model.vacancyItem.id == model.vacancyItem.id
	}

	override fun hasSameContentAs(other: Item<*>): Boolean {
		val vacancyItem = (other as LineAdVacancyItem).model.vacancyItem
		return vacancyItem.isViewed == model.vacancyItem.isViewed
			&& vacancyItem.isFavorite == model.vacancyItem.isFavorite
	}

	override fun getLayout(): Int = R.layout.ad_item_vacancy

	override fun initializeViewBinding(view: View) = AdItemVacancyBinding.bind(view)

	/**
	 * Each bind replaces the Compose content, so the row redraws with whatever vacancy data this
	 * instance holds.
	 */
	override fun bind(binding: AdItemVacancyBinding, position: Int) {
		binding.composeView.setContent {
			SyverixAppTheme {
				VacancyItemComposable(
					item = model.vacancyItem,
					onEvent = ::onEvent,
				)
			}
		}
	}

	fun onEvent(vacancyEvent: VacancyEvent) {
		// Favorite toggles pass on the new checked state. Both event kinds report the LiteAd, not
		// the VacancyItem.
		when (vacancyEvent) {
			is VacancyEvent.FavoriteClicked -> listingUICallback?.onItemFavoriteClicked(
				model.liteAd,
				vacancyEvent.isChecked
			)

			VacancyEvent.VacancyClicked -> listingUICallback?.onItemClicked(model.liteAd)
		}
	}

	fun withListingUICallBack(aListingUICallback: ListingUICallback?): LineAdVacancyItem {
		listingUICallback = aListingUICallback
		return this
	}
}
