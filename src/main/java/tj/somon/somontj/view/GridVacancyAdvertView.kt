/*
 * Renders a job vacancy advert as a grid card. bind sets the title, viewed marker, vacancy price
 * text, employer logo or stub, favourite state and a place line built from the user title, raise
 * time, city and districts. It then hands the required status to bindAdvertStatus for the badge.
 * listingUICallback must be assigned before bind: clicks read it when they happen, but the
 * favourite listener is attached only if it is already set.
 */
package tj.somon.somontj.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import net.syverix.jacars.R
import tj.somon.somontj.databinding.LayoutPublishGridVacancyAdvertBinding
import tj.somon.somontj.extension.convertToVacancyPriceConversation
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.formatGridVacancyCityTime
import tj.somon.somontj.ui.listing.ListingUICallback

class GridVacancyAdvertView : FrameLayout {

    private lateinit var binding: LayoutPublishGridVacancyAdvertBinding

    var listingUICallback: ListingUICallback? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        binding = LayoutPublishGridVacancyAdvertBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(liteAd: LiteAd, advertStatus: AdvertStatus) {
        binding.root.setOnClickListener {
            listingUICallback?.onItemClicked(liteAd)
        }

        val context = binding.root.context

        binding.tvTitle.text = liteAd.title?.trim() ?: ""
        binding.imageIsViewed.isVisible = liteAd.isViewed

        // The converted string also decides visibility: an empty result hides the price line
        // rather than leaving a blank row.
        val priceString = liteAd.price.convertToVacancyPriceConversation(
            context,
            liteAd.price_description.orEmpty(),
            liteAd.currencyId
        )
        binding.tvPrice.apply {
            text = priceString
            isVisible = priceString.isNotEmpty()
        }

        // With a logo, the stub is removed and Glide loads the logo with corners rounded by the
        // 8dp radius dimension; otherwise only the stub is visible.
        val logo = liteAd.user?.logo
        if (logo != null) {
            binding.imageStub.isGone = true
            binding.imageLogo.isVisible = true
            GlideSyverix.with(context)
                .load(logo)
                .transform(
                    RoundedCorners(context.resources.getDimensionPixelOffset(R.dimen.corner_8dp_radius))
                )
                .into(binding.imageLogo)
        } else {
            binding.imageLogo.isGone = true
            binding.imageStub.isVisible = true
        }

        // The listener is cleared before isChecked is set, so restoring this advert's state is not
        // reported as a user toggle.
        binding.cbFavorite.setOnCheckedChangeListener(null)
        binding.cbFavorite.isChecked = liteAd.isFavorite
        listingUICallback?.let {
            binding.cbFavorite.setOnCheckedChangeListener { _, isChecked ->
                it.onItemFavoriteClicked(liteAd, isChecked)
            }
        }

        binding.textPlace.text = context.formatGridVacancyCityTime(
            liteAd.user.title,
            liteAd.raised,
            liteAd.city,
            liteAd.districts.orEmpty(),
            null
        )

        // Unlike the general grid card, the status here is non-null and the advert's own top or
        // premium flags are never consulted.
        bindAdvertStatus(binding, advertStatus)
    }

    private fun bindAdvertStatus(
        binding: LayoutPublishGridVacancyAdvertBinding,
        advertStatus: AdvertStatus
    ) {
        // Reset to visible because REGULAR hides it, and a recycled view keeps that state.
        binding.imageTypeLabel.isVisible = true

        when (advertStatus) {
            AdvertStatus.TOP -> {
                binding.imageTypeLabel.setImageResource(R.drawable.ic_advert_top)
            }
            AdvertStatus.PREMIUM -> {
                binding.imageTypeLabel.setImageResource(R.drawable.ic_advert_premium)
            }
            AdvertStatus.REGULAR -> {
                binding.imageTypeLabel.isVisible = false
            }
        }
    }
}
