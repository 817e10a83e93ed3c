/*
 * Renders one listing advert as a card, filling it from a LiteAd and sending clicks, image swipes
 * and favorite toggles to listingUICallback. The constructor inflates the layout once and wires
 * the image pager, snap helper, page indicator, label list and attribute row. After that, bind()
 * can be called again and again on the same view, so every listener, text and visibility it
 * touches is set anew for the current ad. The snap listener keeps the ad from the last bind and,
 * like bindImages, updates the photo counter after a 200 ms delay.
 */
package tj.somon.somontj.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.xwray.groupie.GroupieAdapter
import net.syverix.jacars.R
import ru.tinkoff.scrollingpagerindicator.RecyclerViewAttacher
import tj.somon.somontj.databinding.LayoutLineAdvertBinding
import tj.somon.somontj.extension.color
import tj.somon.somontj.extension.convertToPriceConversation
import tj.somon.somontj.extension.drawable
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.User
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.ui.listing.ListingUICallback
import tj.somon.somontj.ui.listing.adapter.AttributesVisibleAdapter
import tj.somon.somontj.ui.listing.adapter.ImageAdvertItem
import tj.somon.somontj.ui.listing.adapter.LineAdvertItem
import tj.somon.somontj.ui.listing.formatCityTime
import tj.somon.somontj.util.CustomFormats
import tj.somon.somontj.utils.OnSnapPositionChangeListener
import tj.somon.somontj.utils.SnapOnScrollListener
import tj.somon.somontj.utils.attachSnapHelperWithListener
import java.math.BigDecimal

class AdvertView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private lateinit var binding: LayoutLineAdvertBinding

    /**
     * Taken from the inflated layout before any bind, so that bindBusinessArea can restore it
     * after an earlier ad swapped in a GradientDrawable.
     */
    private var defaultTopBlockBackground: Drawable? = null

    /**
     * Most listeners read this at click time, but the favorite listener is attached only if it is
     * non-null when bind runs.
     */
    var listingUICallback: ListingUICallback? = null

    /**
     * Position 0 is not reported to the callback, so only swiping past the first image counts as a
     * scroll; the counter is 1-based, e.g. position 2 of 5 images shows "3/5".
     */
    private val onSnapPositionChangeListener = object : OnSnapPositionChangeListener {
        var liteAd: LiteAd? = null

        override fun onSnapPositionChange(position: Int) {
            // liteAd is replaced on every bind, so a recycled view reports the ad it currently
            // shows.
            if (position > 0) liteAd?.let { listingUICallback?.onImageScrolled(it) }
            // Добавляем небольшую задержку для обновления счетчика
            binding.topActions.textPhotoCount.postDelayed({
                binding.topActions.textPhotoCount.text = "${position + 1}/${imageAdapter.itemCount}"
            }, 200)
        }
    }

    private val imageAdapter = GroupieAdapter()
    private val attributesVisibleAdapter = AttributesVisibleAdapter()

    private val labelAdapter = GroupieAdapter()
    val helper = PagerSnapHelper()

    /**
     * This block sits after the adapter and helper initializers; placed above them, initPager
     * would see those fields still null.
     */
    init {
        init()
    }

    private fun init() {
        // attachToParent is true, so the inflated layout becomes a child of this FrameLayout.
        binding = LayoutLineAdvertBinding.inflate(LayoutInflater.from(context), this, true)
        defaultTopBlockBackground = binding.listingItemTopBlock.itemTopBlock.background
        initPager(binding)
        initFeatureAttributes()
    }

    private fun initFeatureAttributes() {
        with(binding) {
            rvFeatureAttributes.adapter = attributesVisibleAdapter

            // The row cannot scroll horizontally, so it keeps no swipe gestures for itself.
            rvFeatureAttributes.layoutManager =
                object : LinearLayoutManager(context, HORIZONTAL, false) {
                    override fun canScrollHorizontally(): Boolean {
                        return false
                    }
                }
        }
    }

    private fun initPager(binding: LayoutLineAdvertBinding) {
        with(binding) {
            rvImages.isNestedScrollingEnabled = false
            rvImages.setHasFixedSize(true)
            // With no item animator, update() replaces the images without change animations.
            rvImages.itemAnimator = null
            imageAdapter.setHasStableIds(true)

            rvImages.adapter = imageAdapter

            rvImages.attachSnapHelperWithListener(
                helper,
                SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
                onSnapPositionChangeListener
            )

            // The dot indicator follows the pager's scroll position.
            rvIndicator.attachToPager(rvImages, RecyclerViewAttacher())

            rvLabelList.adapter = labelAdapter
        }
    }

    fun bind(liteAd: LiteAd) {
        onSnapPositionChangeListener.liteAd = liteAd

        setSingleOnClickListener {
            listingUICallback?.onItemClicked(liteAd)
        }

        with(binding) {
            textIsViewed.isVisible = liteAd.isViewed

            // A null title becomes an empty text.
            tvTitle.text = (liteAd.title ?: "").trim()

            // The let block ends in an assignment and returns Unit, so the run branch is taken
            // only when price is null; a from-price gets the localized "from" word and a space
            // before the formatted amount.
            liteAd.price?.let {
                val fromPrice = if (liteAd.isFromPrice) {
                    resources.getString(R.string.from) + " "
                } else {
                    ""
                }
                tvPrice.text = fromPrice + it.convertToPriceConversation(
                    context,
                    liteAd.currencyId
                )
            } ?: run { tvPrice.text = resources.getString(R.string.call_for_price) }

            with(tvOldPrice) {
                text = liteAd.startPrice?.let {
                    CustomFormats.formatPriceWithConversion(context, it.toDouble())
                }
                // ORing the flag keeps strike-through on however many times the view is rebound.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                // Hidden unless startPrice is above zero, e.g. 0 leaves the text set but the view
                // gone.
                isVisible =
                    liteAd.startPrice.let { it != null && it > BigDecimal.ZERO }
            }

            topActions.iconFloorPlan.isVisible =
                liteAd.isFloorPlanEnabled
            topActions.iconVideo.isVisible =
                !liteAd.cloudinaryVideo?.id.isNullOrEmpty() || !liteAd.youtubeLink.isNullOrEmpty()

            LineAdvertItem.bindLabels(binding, liteAd)

            // Null URLs are dropped, and an ad with none still gets one item with an empty URL, so
            // the pager is never empty.
            val images = liteAd.images.orEmpty().filterNotNull().ifEmpty { listOf("") }
            bindImages(
                images,
                liteAd
            )

            // Counter and top actions appear only for two or more images, e.g. 3 URLs show them
            // while 0 URLs become one item and hide them.
            val isMultipleImages = images.size > 1
            topActions.topActionsArea.isVisible = isMultipleImages
            topActions.textPhotoCount.isVisible = isMultipleImages

            bindAdvertStatus(liteAd)
            // Cleared before isChecked is set, so setting the state here does not fire the
            // listener left by the previous ad.
            cbFavorite.setOnCheckedChangeListener(null)
            cbFavorite.isChecked = liteAd.isFavorite
            listingUICallback?.let { listingUICallback ->
                cbFavorite.setOnCheckedChangeListener { _, isChecked ->
                    listingUICallback.onItemFavoriteClicked(liteAd, isChecked)
                }
            }
            textPlace.text = context.formatCityTime(liteAd)
            // Labels are matched against the localized label strings; in-stock wins when both are
            // present, and any other case gets the default border.
            labelBorder.background = when {
                liteAd.labels.any { it.text == resources.getString(R.string.new_in_stock) } ->
                    context.drawable(R.drawable.card_border_orange)
                liteAd.labels.any { it.text == resources.getString(R.string.new_to_order) } ->
                    context.drawable(R.drawable.card_border_blue)
                else -> context.drawable(R.drawable.card_border_default)
            }

            bindAttributesVisible(liteAd)

            if (liteAd.user.isBusinessUser) {
                listingItemTopBlock.root.visibility = View.VISIBLE
                bindBusinessArea(liteAd.user)
            } else {
                listingItemTopBlock.root.visibility = View.GONE
            }
            // Only an explicit true shows the icon; a null user or flag hides it.
            emongoliaIcon.isVisible = liteAd.user?.emongolia?.isEmongoliaVerify == true
        }
    }

    private fun bindAdvertStatus(liteAd: LiteAd) {
        with(binding) {
            // Visibility is reset on every bind, since the else branch hides it; premium takes
            // precedence over top.
            imageTypeLabel.isVisible = true
            when {
                liteAd.isInPremium -> {
                    imageTypeLabel.setImageResource(R.drawable.ic_advert_premium)
                }
                liteAd.isInTop -> {
                    imageTypeLabel.setImageResource(R.drawable.ic_advert_top)
                }
                else -> {
                    imageTypeLabel.isVisible = false
                }
            }
        }
    }

    private fun bindBusinessArea(user: User) {
        with(binding.listingItemTopBlock) {
            // The author click passes this user's id and name, rebound for each ad.
            itemTopBlock.setSingleOnClickListener {
                listingUICallback?.onAuthorClicked(user.id, user.name)
            }
            itemTopBlock.isVisible = true

            textCompanyName.text = user.companyName
            textCompanyName.setTextColor(context.color(R.color.text_secondary))

            if (!user.logo.isNullOrEmpty()) {
                // The image view is cleared before loading, so a recycled card does not keep the
                // previous company's logo while the new one loads; the size comes from the logo
                // dimensions.
                val glide = GlideSyverix.with(context)
                glide.clear(imageCompanyLogo)
                glide
                    .load(user.logo)
                    .apply(
                        RequestOptions.overrideOf(
                            context.resources
                                .getDimensionPixelSize(R.dimen.company_logo_width),
                            context.resources
                                .getDimensionPixelSize(R.dimen.company_logo_height)
                        )
                    )
                    .fitCenter()
                    .priority(Priority.LOW)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(imageCompanyLogo)
            } else {
                // With no logo URL the view is only cleared, leaving it empty.
                GlideSyverix.with(context).clear(imageCompanyLogo)
            }
            // The '#' is stripped and added back, so "#AABBCC" and "AABBCC" parse alike.
            val cardColour = user.cardHeaderColour.orEmpty()
                .replace("#", "")

            if (cardColour.isNotEmpty()) {
                itemTopBlock.background = GradientDrawable().apply {
                    cornerRadius = resources.getDimension(R.dimen.size_2x)
                    try {
                        // parseColor throws on an unknown format; the catch then fills the block
                        // with greyscale_0 instead.
                        setColor(Color.parseColor("#$cardColour"))
                    } catch (e: Exception) {
                        setColor(
                            binding.root.context.color(
                                R.color.greyscale_0
                            )
                        )
                    }
                }
            } else {
                // With no custom colour, the background captured at init is restored.
                itemTopBlock.background = defaultTopBlockBackground
            }

            // Text colour and verify tint both depend on whether a custom card colour is in use,
            // so they change together with the background above.
            textCompanyName.setTextColor(
                if (cardColour.isNotEmpty()) {
                    context.color(R.color.greyscale_0)
                } else {
                    context.color(R.color.greyscale_500)
                }
            )
            imageVerify.imageTintList = ColorStateList.valueOf(
                context.color(
                    if (cardColour.isNotEmpty()) {
                        R.color.icon_black_applied
                    } else {
                        R.color.colorGreen
                    }
                )
            )
            // isInvisible keeps the badge's space, so the name does not shift between verified and
            // unverified users.
            imageVerify.isInvisible = !user.isVerified
        }
    }

    private fun bindAttributesVisible(liteAd: LiteAd?) {
        liteAd?.let {
            // A null list is submitted as is; the row is shown only when the list is non-empty.
            this.attributesVisibleAdapter.submitList(liteAd.attrsVisible)
            binding.rvFeatureAttributes.isVisible =
                !liteAd.attrsVisible.isNullOrEmpty()
        }
    }


    private fun bindImages(images: List<String>, liteAd: LiteAd) {
        // Set again on each bind, so a tap on an image opens the ad now shown, like a tap on the
        // card.
        imageAdapter.setOnItemClickListener { _, _ ->
            listingUICallback?.onItemClicked(liteAd)
        }
        // Each URL, including an empty one, becomes one pager item.
        val collection = images.map { ImageAdvertItem(it) }

        // Обновляем адаптер
        imageAdapter.update(collection)

        // Добавляем небольшую задержку для обновления счетчика
        binding.rvImages.postDelayed({
            // The cast assumes the pager's layout manager is a LinearLayoutManager and throws
            // otherwise.
            val layoutManager = binding.rvImages.layoutManager as LinearLayoutManager
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

            if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
                binding.topActions.textPhotoCount.text = "${firstVisibleItemPosition + 1}/${imageAdapter.itemCount}"
                binding.rvIndicator.setCurrentPosition(firstVisibleItemPosition)
            }
        }, 200)
    }
}
