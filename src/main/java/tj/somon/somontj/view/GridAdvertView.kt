/*
 * Renders one advert as a grid card. bind fills the title, price, old price, dealer logo, image,
 * favourite box, place text and a label-based border, then bindAdvertStatus picks the status
 * badge. The isPublish flag is read once from XML at construction. listingUICallback receives
 * clicks and favourite toggles and must be set before bind, because the favourite listener is
 * attached only during bind.
 */
package tj.somon.somontj.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import java.math.BigDecimal
import net.syverix.jacars.R
import tj.somon.somontj.databinding.LayoutGridAdvertBinding
import tj.somon.somontj.extension.convertToPriceConversation
import tj.somon.somontj.extension.drawable
import tj.somon.somontj.extension.logoBackground
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.formatCityTime
import tj.somon.somontj.ui.listing.ListingUICallback
import tj.somon.somontj.util.CustomFormats

class GridAdvertView : FrameLayout {

    private lateinit var binding: LayoutGridAdvertBinding

    /**
     * Read from the first attribute of the GridAdvertView styleable; when true, the dealer logo is
     * always hidden.
     */
    private var isPublish = false

    var listingUICallback: ListingUICallback? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        binding = LayoutGridAdvertBinding.inflate(LayoutInflater.from(context), this, true)

        val typedArray = context.theme.obtainStyledAttributes(attrs, tj.somon.somontj.R.styleable.GridAdvertView, 0, 0)
        isPublish = typedArray.getBoolean(0, false)
        typedArray.recycle()
    }

    /**
     * A null advertStatus makes the badge fall back to the advert's own premium and top flags.
     */
    fun bind(liteAd: LiteAd, advertStatus: AdvertStatus?) {
        binding.root.setOnClickListener {
            listingUICallback?.onItemClicked(liteAd)
        }
        val res = binding.root.resources
        val context = binding.root.context

        binding.tvTitle.text = liteAd.title?.trim() ?: ""
        binding.imageIsViewed.isVisible = liteAd.isViewed

        // A null price shows the call-for-price text; with isFromPrice, the localized "from" word
        // and a space precede the converted price.
        liteAd.price?.let { price ->
            val prefix = if (liteAd.isFromPrice) "${res.getString(R.string.from)} " else ""
            binding.tvPrice.text = prefix + price.convertToPriceConversation(context, liteAd.currencyId)
        } ?: run {
            binding.tvPrice.text = res.getString(R.string.call_for_price)
        }

        // Strips the hash, so "#FF8800" reaches logoBackground as "FF8800".
        val cardHeaderColour = liteAd.user.cardHeaderColour.orEmpty()
            .replace("#", "")

        // The logo shows only outside publish mode and only when the user's logo is neither null
        // nor empty.
        if (!isPublish && !liteAd.user?.logo.isNullOrEmpty()) {
            binding.imageLogo.isVisible = true
            binding.imageLogo.background = context.logoBackground(cardHeaderColour)
            binding.imageLogo.setImageURI(liteAd.user?.logo)
        } else {
            binding.imageLogo.isVisible = false
        }

        binding.tvOldPrice.apply {
            text = if (liteAd.startPrice != null) {
                CustomFormats.formatPriceWithConversion(
                    context,
                    liteAd.startPrice.toDouble()
                )
            } else null
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // Text is set for any non-null start price, but the view is shown only above zero, so
            // a start price of 0 stays hidden.
            isVisible = (liteAd.startPrice != null && liteAd.startPrice.compareTo(BigDecimal.ZERO) > 0)
        }

        binding.image.setImageURI(liteAd.images.orEmpty().ifEmpty { listOf("") }.firstOrNull())

        bindAdvertStatus(binding, liteAd, advertStatus)

        binding.inCreditGroup.isVisible = liteAd.isInCreditBank

        // The old listener is removed first, so setting isChecked for this advert does not report
        // a toggle for the previous one; with no callback, the box is left without a listener.
        binding.cbFavorite.setOnCheckedChangeListener(null)
        binding.cbFavorite.isChecked = liteAd.isFavorite
        listingUICallback?.let {
            binding.cbFavorite.setOnCheckedChangeListener { _, isChecked ->
                it.onItemFavoriteClicked(liteAd, isChecked)
            }
        }

        binding.textPlace.text = context.formatCityTime(liteAd)

        binding.labelBorder.apply {
            when {
                // Labels are matched against localized strings; an advert with both labels gets
                // the orange border because in-stock is checked first.
                liteAd.labels.any { it.text == res.getString(R.string.new_in_stock) } -> {
                    background = context.drawable(R.drawable.card_border_orange)
                }
                liteAd.labels.any { it.text == res.getString(R.string.new_to_order) } -> {
                    background = context.drawable(R.drawable.card_border_blue)
                }
                else -> {
                    background = context.drawable(R.drawable.card_border_default)
                }
            }
        }
    }

    private fun bindAdvertStatus(
        binding: LayoutGridAdvertBinding,
        ad: LiteAd,
        advertStatus: AdvertStatus?
    ) {
        // Re-shown on every call because the regular and fallback-else branches hide it, and a
        // recycled view may still be hidden.
        binding.imageTypeLabel.isVisible = true

        // Если статус не передан, берём флаги самого объявления
        advertStatus?.let { status ->
            when (status) {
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
        } ?: run {
            // Premium is checked before top, so an advert flagged as both gets the premium badge.
            when {
                ad.isInPremium -> {
                    binding.imageTypeLabel.setImageResource(R.drawable.ic_advert_premium)
                }
                ad.isInTop -> {
                    binding.imageTypeLabel.setImageResource(R.drawable.ic_advert_top)
                }
                else -> {
                    binding.imageTypeLabel.isVisible = false
                }
            }
        }
    }
}
