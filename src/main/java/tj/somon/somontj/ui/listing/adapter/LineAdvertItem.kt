/*
 * Shows one advert as a card in a Groupie list, with a swipeable photo pager, labels, price,
 * rating, attribute chips and an optional business header. initializeViewBinding runs once per
 * inflated view: it sets the guideline insets and creates the nested adapters and the snap
 * listener. bind runs for each advert shown in that view and fills those adapters through
 * bindLabels, bindImages, bindAdvertStatus, bindAttributesVisible and bindBusinessArea. Because
 * views are recycled between items, bindImages stores the bound item in rvImages.tag, and the snap
 * listener reads it back to report scrolls for the right advert. isSameAs, getId and
 * hasSameContentAs drive the list diffing.
 */
package tj.somon.somontj.ui.listing.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import java.math.BigDecimal
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import net.syverix.jacars.R
import ru.tinkoff.scrollingpagerindicator.RecyclerViewAttacher
import tj.somon.somontj.databinding.LayoutLineAdvertBinding
import tj.somon.somontj.extension.color
import tj.somon.somontj.extension.convertToPriceConversation
import tj.somon.somontj.extension.isNotEmptyPrice
import tj.somon.somontj.extension.setAdvertBackground
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.User
import tj.somon.somontj.ui.listing.ListingUICallback
import tj.somon.somontj.ui.listing.ListingViewType
import tj.somon.somontj.ui.listing.formatCityTime
import tj.somon.somontj.util.CustomFormats
import tj.somon.somontj.utils.OnSnapPositionChangeListener
import tj.somon.somontj.utils.SnapOnScrollListener
import tj.somon.somontj.utils.attachSnapHelperWithListener

/**
 * When listingUICallback is null, clicks, image scrolls and favourite toggles reach no handler.
 * useType lets a caller keep the normal side insets even for grid-type adverts.
 */
class LineAdvertItem(
    private val glideSyverix: GlideSyverix,
    val liteAd: LiteAd,
    private val itemConfig: ItemConfig,
    private var listingUICallback: ListingUICallback? = null,
    private val useType: Boolean = true
) :
    BindableItem<LayoutLineAdvertBinding>() {

    override fun getLayout() = R.layout.layout_line_advert

    companion object {

        /**
         * Needs rvLabelList to already hold the GroupieAdapter set in initializeViewBinding,
         * because the cast fails otherwise. It is public in the companion so it can be called with
         * only a binding and an advert.
         */
        fun bindLabels(binding: LayoutLineAdvertBinding, liteAd: LiteAd) {
            val groupLabel = binding.rvLabelList.adapter as GroupieAdapter

            val labels = liteAd.labels
                .map {
                    LabelItem(it.text, null, it.color)
                }
                .toMutableList()

            groupLabel.update(labels)

            binding.inCreditArea.isVisible = liteAd.isInCreditBank

            // The credit text changes only when creditAttrs and monthlyPayment are both present.
            // In every other case the TextView keeps the text it already had.
            if (liteAd.isInCreditBank) {
                liteAd.creditAttrs?.let { creditAttributes ->
                    val monthlyPayment = creditAttributes.monthlyPayment

                    if (monthlyPayment != null) {
                        binding.textCreditRate.apply {
                            text = resources.getString(
                                R.string.in_credit_period, monthlyPayment
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Grid adverts with useType set get zero insets on both guidelines. Any other type, including
     * an unknown one, gets size_4x on each side.
     */
    private fun setupGuidLines(
        type: String,
        startGuideLine: Guideline,
        endGuideLine: Guideline,
        resources: Resources
    ) {
        val startParams = startGuideLine.layoutParams as ConstraintLayout.LayoutParams
        val endParams = endGuideLine.layoutParams as ConstraintLayout.LayoutParams
        if (type == ListingViewType.GRID.value && useType) {
            startParams.guideBegin = resources.getDimensionPixelSize(R.dimen.size_0x)
            // The changed params are assigned back to the view because assigning layoutParams
            // requests a new layout.
            startGuideLine.layoutParams = startParams
            endParams.guideEnd = resources.getDimensionPixelSize(R.dimen.size_0x)
            endGuideLine.layoutParams = endParams
        } else {
            startParams.guideBegin = resources.getDimensionPixelSize(R.dimen.size_4x)
            startGuideLine.layoutParams = startParams
            endParams.guideEnd = resources.getDimensionPixelSize(R.dimen.size_4x)
            endGuideLine.layoutParams = endParams
        }
    }

    override fun initializeViewBinding(view: View): LayoutLineAdvertBinding {
        return LayoutLineAdvertBinding.bind(view).apply {

            // A null viewType becomes "", which never equals the grid value, so it takes the inset
            // branch.
            val type = liteAd.viewType ?: ""
            setupGuidLines(type, guidelineLeft, guidelineRight, view.resources)

            rvImages.apply {
                adapter = GroupieAdapter().apply { setHasStableIds(true) }
                setHasFixedSize(true)
                // With no item animator, swapping in a new advert's images updates the pages in
                // place without an animation.
                itemAnimator = null
            }
            val onSnapPosition = object : OnSnapPositionChangeListener {
                override fun onSnapPositionChange(position: Int) {
                    // Snapping back to the first page is not reported as an image scroll. Only
                    // pages after the first one trigger the callback.
                    if (position > 0) {
                        // The listener was created for the item that first bound this view. The
                        // tag points to whichever item is bound now, and the listener falls back
                        // to its creator only when the tag is missing.
                        val current = rvImages.tag as? LineAdvertItem ?: this@LineAdvertItem
                        current.listingUICallback?.onImageScrolled(current.liteAd)
                    }
                    // Snapping to page index 2 of 5 images shows "3/5".
                    topActions.textPhotoCount.text = (position + 1).toString() + "/" + rvImages.adapter?.itemCount.toString()
                }
            }

            rvImages.attachSnapHelperWithListener(
                PagerSnapHelper(),
                SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
                onSnapPosition
            )
            rvIndicator.attachToPager(rvImages, RecyclerViewAttacher())

            rvFeatureAttributes.apply {
                adapter = GroupieAdapter()
                itemAnimator = null
            }
            rvLabelList.apply {
                adapter = GroupieAdapter()
                itemAnimator = null
            }
        }
    }

    @Suppress("MagicNumber")
    override fun bind(binding: LayoutLineAdvertBinding, position: Int) {
        val resources = binding.root.resources
        val context = binding.root.context

        binding.tvTitle.text = liteAd.title?.trim() ?: ""
        binding.textIsViewed.isVisible = liteAd.isViewed

        // For example, a valid price with isFromPrice set shows the "from" string, a space and the
        // converted price. Without a valid price, the price description is shown, or
        // call_for_price when that description is null or empty.
        if (liteAd.price?.isNotEmptyPrice() == true) {
            val fromPreText = if (liteAd.isFromPrice) "${resources.getString(R.string.from)} " else ""
            binding.tvPrice.text = fromPreText + liteAd.price.convertToPriceConversation(context, liteAd.currencyId)
        } else {
            binding.tvPrice.text = if (liteAd.price_description.isNullOrEmpty()) {
                resources.getString(R.string.call_for_price)
            } else {
                liteAd.price_description
            }
        }

        binding.tvOldPrice.text = liteAd.startPrice?.let { CustomFormats.formatPriceWithConversion(context, it.toDouble()) }
        // The strike-through bit is OR-ed into the existing paint flags, so other flags stay set
        // and binding again changes nothing.
        binding.tvOldPrice.paintFlags = binding.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // The old price is shown only for a startPrice above zero. A null or zero value hides it.
        binding.tvOldPrice.isVisible = (liteAd.startPrice?.let { it > BigDecimal.ZERO }) ?: false
        binding.topActions.iconFloorPlan.isVisible = liteAd.isFloorPlanEnabled
        // The video icon shows when either a cloudinary video id or a YouTube link is non-empty.
        binding.topActions.iconVideo.isVisible =
            (liteAd.cloudinaryVideo?.id ?: "").isNotEmpty() || (liteAd.youtubeLink ?: "").isNotEmpty()

        bindLabels(binding, liteAd)

        // A null or empty image list becomes one "" entry so the pager always has a page. With
        // that single page, the photo counter and top actions stay hidden.
        val images = liteAd.images?.ifEmpty {
            listOf("")
        } ?: listOf("")

        bindImages(binding, images, liteAd)

        val hasMoreThanOnePhoto = images.size > 1

        binding.topActions.topActionsArea.isVisible = hasMoreThanOnePhoto
        binding.topActions.textPhotoCount.isVisible = hasMoreThanOnePhoto

        bindAdvertStatus(binding, liteAd)

        binding.cbFavorite.apply {
            // The listener is removed before isChecked is restored. Otherwise the listener left
            // over from the previous advert would fire for this rebind.
            setOnCheckedChangeListener(null)
            isChecked = liteAd.isFavorite
            listingUICallback?.let { uiCallback ->
                setOnCheckedChangeListener { _, isChecked ->
                    uiCallback.onItemFavoriteClicked(liteAd, isChecked)
                }
            }
        }

        liteAd.reviewsSummary?.let { summary ->
            binding.ratingBlock.isVisible = true
            // Locale.US keeps the dot as the decimal separator regardless of device locale, so an
            // average of 4.26 shows as "4.3".
            binding.tvRating.text = String.format(Locale.US, "%.1f", summary.averageRating)
            binding.tvReviewsCount.text = summary.totalReviewsLabel
        } ?: run {
            binding.ratingBlock.isVisible = false
        }

        binding.textPlace.text = context.formatCityTime(liteAd)
        binding.labelBorder.setAdvertBackground(liteAd)

        bindAttributesVisible(binding = binding, liteAd)

        val user = liteAd.user

        // The business header is shown and filled only for business users. For everyone else it is
        // hidden, so a recycled view does not keep a previous company's header.
        if (user.isBusinessUser) {
            binding.listingItemTopBlock.root.isVisible = true
            bindBusinessArea(context, binding, user)
        } else {
            binding.listingItemTopBlock.root.isVisible = false
        }

        // The icon needs both a verified emongolia record on the user and the feature enabled in
        // itemConfig.
        binding.emongoliaIcon.isVisible = (liteAd.user?.emongolia?.isEmongoliaVerify == true) && itemConfig.isEmongoliaEnabled

        binding.emongoliaIcon.setOnClickListener {
            listingUICallback?.onEmongoliaClicked(
                liteAd.user?.emongolia!!
            )
        }
    }

    /**
     * Visibility is reset to true first so that a recycled view whose label was hidden shows it
     * again. If an advert is both premium and top, premium takes precedence.
     */
    private fun bindAdvertStatus(binding: LayoutLineAdvertBinding, liteAd: LiteAd) {
        binding.imageTypeLabel.isVisible = true
        when {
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

    @Suppress("MagicNumber")
    private fun bindBusinessArea(context: Context, binding: LayoutLineAdvertBinding, user: User) {

        binding.listingItemTopBlock.apply {

            itemTopBlock.setOnClickListener {
                listingUICallback?.onAuthorClicked(
                    user.id,
                    user.name
                )
            }

            itemTopBlock.isVisible = true

            // The shown name falls back from companyName to legalName and then to the user's name.
            textCompanyName.text = user.companyName ?: user.legalName ?: user.name
            textCompanyName.setTextColor(context.color(R.color.greyscale_500))

            val glideSyverix = this@LineAdvertItem.glideSyverix

            // The logo view is cleared first so that a user without a logo does not show the logo
            // left by a recycled view.
            glideSyverix.clear(imageCompanyLogo)

            if (!user.logo.isNullOrEmpty()) {
                // The logo loads at the company_logo dimension size, at low priority, and with all
                // disk caching enabled.
                glideSyverix.load(user.logo)
                    .apply(
                        RequestOptions.overrideOf(
                            context.resources.getDimensionPixelSize(R.dimen.company_logo_width),
                            context.resources.getDimensionPixelSize(R.dimen.company_logo_height)
                        )
                    )
                    .fitCenter()
                    .priority(Priority.LOW)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageCompanyLogo)
            }

            // All '#' signs are stripped and one is added back before parsing, so "FF0000" and
            // "#FF0000" both end up as "#FF0000".
            val color = (user.cardHeaderColour ?: "").replace("#", "")

            if (color.isNotEmpty()) {
                itemTopBlock.background = GradientDrawable().apply {
                    cornerRadius = context.resources.getDimension(R.dimen.size_2x)
                    try {
                        setColor(Color.parseColor("#$color"))
                    } catch (e: Exception) {
                        setColor(context.color(R.color.greyscale_0))
                    }
                }
            } else {
                itemTopBlock.background = GradientDrawable().apply {
                    cornerRadius = context.resources.getDimension(R.dimen.size_2x)
                    setColor(context.color(R.color.background_primary))
                }
            }

            // A coloured header gets light text and a black verify tick. The default header, in the
            // screen's colour, gets greyscale_500 text and a green tick.
            textCompanyName.setTextColor(
                if (color.isNotEmpty()) {
                    context.color(R.color.greyscale_0)
                } else {
                    context.color(R.color.greyscale_500)
                }
            )

            imageVerify.imageTintList = ColorStateList.valueOf(
                context.color(
                    if (color.isNotEmpty()) {
                        R.color.icon_black_applied
                    } else {
                        R.color.colorGreen
                    }
                )
            )

            // isInvisible keeps the tick's space reserved, so the company name does not shift
            // between verified and unverified users.
            imageVerify.isInvisible = !user.isVerified
        }
    }

    private fun bindAttributesVisible(binding: LayoutLineAdvertBinding, liteAd: LiteAd) {
        val attributesVisible = liteAd.attrsVisible
        if (attributesVisible != null) {
            val groupAttributes = binding.rvFeatureAttributes.adapter as GroupieAdapter
            // Only the last attribute gets true for its final flag. With 3 attributes, only index
            // 2 is flagged.
            groupAttributes.update(attributesVisible.mapIndexed { index, attributeVisible ->
                AttributeItem(
                    glideSyverix,
                    attributeVisible,
                    index == attributesVisible.size - 1
                )
            })
            // An empty list still updates the adapter, but the row is hidden.
            binding.rvFeatureAttributes.isVisible = attributesVisible.isNotEmpty()
        } else {
            binding.rvFeatureAttributes.isVisible = false
        }
    }

    private fun bindImages(binding: LayoutLineAdvertBinding, images: List<String>, liteAd: LiteAd) {
        val groupImages = binding.rvImages.adapter as GroupieAdapter
        // The tag lets the snap listener from initializeViewBinding find the item currently bound
        // to this reused view.
        binding.rvImages.tag = this
        groupImages.setOnItemClickListener { _, _ ->
            listingUICallback?.onItemClicked(liteAd)
        }
        groupImages.update(images.map { imageLink ->
            ImageAdvertItem(
                imageLink
            )
        })
        val mLayoutManager = binding.rvImages.layoutManager as LinearLayoutManager
        // findFirstVisibleItemPosition returns -1 before anything is laid out, so the value is
        // raised to 0.
        val itemCount = max(mLayoutManager.findFirstVisibleItemPosition(), 0)
        // The position is then capped at the new list's last index. For example, a view left on
        // page 4 that now shows an advert with 2 images gets position 1 and the counter "2/2".
        val currentPos = min(itemCount, groupImages.itemCount - 1)
        binding.topActions.textPhotoCount.text = ((currentPos + 1).toString() + "/" + groupImages.itemCount)
        binding.rvIndicator.currentPosition = currentPos
    }

    /**
     * The stable id comes from the hash of internalKey, so equal keys give equal ids.
     */
    override fun getId(): Long = liteAd.internalKey.hashCode().toLong()

    override fun isSameAs(other: Item<*>): Boolean {
        if (other !is LineAdvertItem) return false
        // The same advert at a different order counts as a different row, so reordering appears in
        // the diff as a removal and an insertion.
        return other.liteAd.id == liteAd.id && other.liteAd.order == liteAd.order
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // The unchecked cast depends on isSameAs having matched first, since isSameAs rejects
        // other item types. Besides comparing the adverts with ==, the viewed, favourite and
        // view-type fields are compared explicitly, so a change in any of them rebinds the row.
        return (other as LineAdvertItem).liteAd == liteAd &&
            other.liteAd.isViewed == liteAd.isViewed &&
            other.liteAd.isFavorite == liteAd.isFavorite &&
            other.liteAd.viewType == liteAd.viewType
    }
}
