/*
 * Binds one vacancy listing to a grid card: title, viewed marker, a price or salary line, an
 * employer logo or placeholder, a favorite checkbox, a place-and-time line and a status label.
 * Taps and favorite toggles go to the optional ListingUICallback. With no callback, the card still
 * renders but reports nothing. Groupie identity comes from the ad id, and content equality
 * compares the ad plus its viewed, favorite and view-type flags.
 */
package tj.somon.somontj.ui.listing.adapter

import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.LayoutGridVacancyAdvertBinding
import tj.somon.somontj.extension.convertToVacancyPriceConversation
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.ListingUICallback
import tj.somon.somontj.ui.listing.formatGridVacancyCityTime

/**
 * The callback is nullable. When it is null, the click lambda does nothing and no favorite
 * listener is attached.
 */
class GridVacancyAdvertItem(
    private val liteAd: LiteAd,
    private val timeZone: String?,
    private var listingUICallback: ListingUICallback?,
) : BindableItem<LayoutGridVacancyAdvertBinding>() {

    override fun initializeViewBinding(view: View): LayoutGridVacancyAdvertBinding =
        LayoutGridVacancyAdvertBinding.bind(view)

    override fun bind(binding: LayoutGridVacancyAdvertBinding, position: Int) {

        // The listener is set again on every bind, so a recycled card reports the ad it currently
        // shows.
        binding.root.setOnClickListener {
            listingUICallback?.onItemClicked(liteAd)
        }

        val context = binding.root.context

        binding.tvTitle.text = liteAd.title.orEmpty().trim()
        binding.imageIsViewed.isVisible = liteAd.isViewed

        // Without a salary, the price is formatted from price, price_description (null becomes "")
        // and currencyId. Otherwise currency and salary are joined with no separator, e.g.
        // currency "$" and salary "500" give "$500".
        val price: CharSequence = if (liteAd.salary.isNullOrEmpty()) {
            liteAd.price.convertToVacancyPriceConversation(
                context,
                liteAd.price_description ?: "",
                liteAd.currencyId
            )
        } else {
            liteAd.currency + liteAd.salary
        }
        binding.tvPrice.text = price
        // An empty result hides the price row instead of leaving a blank line.
        binding.tvPrice.isVisible = price.isNotEmpty()

        val userLogo = liteAd.user?.logo
        // Logo and placeholder visibility are always set as a pair, so exactly one of them shows
        // after this block.
        if (userLogo != null) {
            binding.imageLogo.isVisible = true
            binding.imagePlaceholder.isVisible = false

            val glide = GlideSyverix.with(context)
                .load(userLogo)
                .transform(
                    RoundedCorners(context.resources.getDimensionPixelOffset(R.dimen.corner_8dp_radius))
                )
                .into(binding.imageLogo)

            if (glide == null) {
                binding.imageLogo.isVisible = false
                binding.imagePlaceholder.isVisible = true
            }
        } else {
            binding.imageLogo.isVisible = false
            binding.imagePlaceholder.isVisible = true
        }

        // The old listener is removed before isChecked is set, so setting the state for this ad
        // cannot fire a previous ad's callback on a recycled view.
        binding.cbFavorite.setOnCheckedChangeListener(null)
        binding.cbFavorite.isChecked = liteAd.isFavorite
        // A favorite listener is only attached when a callback exists.
        listingUICallback?.let {
            binding.cbFavorite.setOnCheckedChangeListener { _, isChecked ->
                it.onItemFavoriteClicked(liteAd, isChecked)
            }
        }

        // Null districts become an empty list, so the formatter always receives a list.
        binding.textPlace.text = context.formatGridVacancyCityTime(
            liteAd.user.title,
            liteAd.raised,
            liteAd.city,
            liteAd.districts ?: emptyList(),
            timeZone
        )

        bindAdvertStatus(binding, liteAd)
    }

    /**
     * Shows a label for premium or top ads and hides it for all others.
     */
    private fun bindAdvertStatus(
        binding: LayoutGridVacancyAdvertBinding,
        liteAd: LiteAd
    ) {
        // Visibility is reset first because a recycled view may have been hidden by an earlier
        // ordinary ad.
        binding.imageTypeLabel.isVisible = true

        when {
            // Premium is checked before top, so an ad with both flags shows the premium icon.
            liteAd.isInPremium -> {
                binding.imageTypeLabel.setImageResource(R.drawable.ic_advert_premium)
            }
            liteAd.isInTop -> {
                binding.imageTypeLabel.setImageResource(R.drawable.ic_advert_top)
            }
            else -> {
                binding.imageTypeLabel.isVisible = false
            }
        }
    }

    /**
     * The stable id comes from internalKey's hash, while isSameAs compares id.
     */
    override fun getId(): Long = liteAd.internalKey.hashCode().toLong()

    override fun isSameAs(other: Item<*>): Boolean {
        return other is GridVacancyAdvertItem && other.liteAd.id == liteAd.id
    }

    /**
     * The viewed, favorite and viewType flags are compared explicitly in addition to ==, so
     * toggling them counts as a content change.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        val item = other as GridVacancyAdvertItem
        return item.liteAd == liteAd &&
            item.liteAd.isViewed == liteAd.isViewed &&
            item.liteAd.isFavorite == liteAd.isFavorite &&
            item.liteAd.viewType == liteAd.viewType
    }

    override fun getLayout(): Int = R.layout.layout_grid_vacancy_advert

    /**
     * The card always fills one column, whatever spanCount the grid uses.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int = 1

    override fun getViewType(): Int = 222
}
