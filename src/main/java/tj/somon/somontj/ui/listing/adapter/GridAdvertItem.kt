/*
 * Renders one ad as a single-column grid card and passes item taps, favourite toggles and
 * verification-icon taps to a ListingUICallback. bind sets every view it touches on each call,
 * including visibility, listeners and the label adapter, because the same binding is reused for
 * different ads. For diffing, isSameAs matches on the ad id and hasSameContentAs compares the ad
 * plus its viewed, favourite and view-type flags, while getId hashes internalKey instead.
 */
package tj.somon.somontj.ui.listing.adapter

import android.graphics.Paint
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.LayoutGridAdvertBinding
import tj.somon.somontj.extension.convertToPriceConversation
import tj.somon.somontj.extension.isNotEmptyPrice
import tj.somon.somontj.extension.logoBackground
import tj.somon.somontj.extension.setAdvertBackground
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.ListingUICallback
import tj.somon.somontj.ui.listing.formatCityTime
import tj.somon.somontj.util.CustomFormats
import java.util.Locale

class GridAdvertItem(
    private val liteAd: LiteAd,
    private val itemConfig: ItemConfig,
    private var listingUICallback: ListingUICallback?
) : BindableItem<LayoutGridAdvertBinding>() {

    override fun initializeViewBinding(view: View): LayoutGridAdvertBinding = LayoutGridAdvertBinding.bind(view)

    /**
     * A fixed view type shared by every instance, so all grid cards draw from one view pool.
     */
    override fun getViewType(): Int = 111

    override fun bind(binding: LayoutGridAdvertBinding, position: Int) {
        binding.root.setOnClickListener { listingUICallback?.onItemClicked(liteAd) }

        val resources = binding.root.resources

        val context = binding.root.context

        binding.tvTitle.text = liteAd.title.orEmpty().trim()

        binding.imageIsViewed.isVisible = liteAd.isViewed

        if (liteAd.price.isNotEmptyPrice()) {
            val from = (if (liteAd.isFromPrice) resources.getString(R.string.from) + " " else "")

            binding.tvPrice.text = from + liteAd.price
                .convertToPriceConversation(context, liteAd.currencyId)

        } else {
            // With no usable price, a non-empty price_description is shown; otherwise the
            // call_for_price string is used.
            binding.tvPrice.text = liteAd.price_description?.takeIf(CharSequence::isNotEmpty)
                ?: resources.getString(R.string.call_for_price)
        }

        // measuredWidth is only known after layout, so posting defers the cap until priceBlock has
        // been measured.
        binding.tvPrice.post {
            binding.tvPrice.maxWidth = binding.priceBlock.measuredWidth
        }

        binding.tvOldPrice.text = liteAd.startPrice?.let { CustomFormats.formatPriceWithConversion(context, it.toDouble()) }
        binding.tvOldPrice.paintFlags = binding.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // The struck-through text is set for any non-null startPrice; visibility follows
        // isNotEmptyPrice.
        binding.tvOldPrice.isVisible = liteAd.startPrice.isNotEmptyPrice()

        // A null image list or an empty one both fall back to an empty string.
        binding.image.setImageURI(liteAd.images.orEmpty().firstOrNull().orEmpty())

        val cardHeaderColour = liteAd.user?.cardHeaderColour ?: ""
        // For example, "#FF0000" becomes "FF0000"; a missing user or colour gives "".
        val headerColour = cardHeaderColour.replace("#", "")

        // Both branches set visibility because a recycled view may still show the previous ad's
        // logo.
        if (liteAd.user?.logo.isNullOrEmpty()) {
            binding.imageLogo.isGone = true
        } else {
            binding.imageLogo.isVisible = true
            binding.imageLogo.background = context.logoBackground(headerColour)
            binding.imageLogo.setImageURI(liteAd.user?.logo)
        }

        bindAdvertStatus(binding = binding, liteAd = liteAd)

        with(binding.rvLabelList) {
            // A fresh adapter is attached on every bind and must exist before bindLabels, which
            // casts it. With itemAnimator set to null, label changes are not animated.
            adapter = GroupieAdapter()
            itemAnimator = null
        }
        bindLabels(binding, liteAd)

        binding.inCreditGroup.isVisible = liteAd.isInCreditBank

        with(binding.cbFavorite) {
            // The old listener is cleared before isChecked is restored, so reusing a view does not
            // report a favourite toggle the user never made.
            setOnCheckedChangeListener(null)
            isChecked = liteAd.isFavorite
            listingUICallback?.run {
                setOnCheckedChangeListener { _, isChecked ->
                    onItemFavoriteClicked(
                        liteAd = liteAd,
                        isChecked = isChecked
                    )
                }
            }
        }

        val reviewsSummary = liteAd.reviewsSummary

        if (reviewsSummary != null) {
            binding.ratingBlock.isVisible = true
            // Locale.US keeps the dot separator, so an average rating of 4.66 shows as "4.7".
            binding.tvRating.text = String.format(
                Locale.US,
                "%.1f",
                reviewsSummary.averageRating
            )
            binding.tvReviewsCount.text = reviewsSummary.totalReviewsLabel

        } else {
            binding.ratingBlock.isVisible = false
        }

        binding.textPlace.text = context.formatCityTime(liteAd)

        binding.labelBorder.setAdvertBackground(liteAd)

        // The icon is shown only when the user is verified and itemConfig enables the feature.
        binding.emongoliaIcon.isVisible = liteAd.user?.emongolia?.isEmongoliaVerify == true && itemConfig.isEmongoliaEnabled
        binding.emongoliaIcon.setOnClickListener { listingUICallback?.onEmongoliaClicked(liteAd.user?.emongolia!!) }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        if (other !is GridAdvertItem) return false
        return other.liteAd.id == liteAd.id
    }

    /**
     * The cast assumes a GridAdvertItem; DiffUtil compares contents only for pairs whose isSameAs
     * returned true.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        val otherItem = other as GridAdvertItem
        // A change to any of the three flags also counts as new content and triggers a rebind.
        return otherItem.liteAd == liteAd &&
                otherItem.liteAd.isViewed == liteAd.isViewed &&
                otherItem.liteAd.isFavorite == liteAd.isFavorite &&
                otherItem.liteAd.viewType == liteAd.viewType
    }

    override fun getId(): Long = liteAd.internalKey.hashCode().toLong()

    override fun getLayout(): Int = R.layout.layout_grid_advert

    /**
     * One column, half the width of a GalleryGroupieItem.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int = 1

    private fun bindAdvertStatus(binding: LayoutGridAdvertBinding, liteAd: LiteAd) {
        // Reset to visible first, since the previous ad on this view may have hidden it.
        binding.imageTypeLabel.isVisible = true
        when {
            // Premium is checked first, so an ad that is both premium and top shows the premium
            // icon.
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
     * Replaces the label list with one LabelItem per label, carrying its text and colour.
     */
    private fun bindLabels(binding: LayoutGridAdvertBinding, liteAd: LiteAd) {
        (binding.rvLabelList.adapter as GroupieAdapter)
            .update(
                liteAd.labels.map {
                    LabelItem(
                        label = it.text,
                        backgroundColor = it.color
                    )
                }
            )
    }
}
