/*
 * Shows a preview of the user's own advert: title, description, current and struck-through old
 * price, badges, place and time, and a snapping image pager with a counter and indicator. The
 * advert type comes from an XML attribute read once at construction, and bindAdvertStatus uses it
 * to choose the top or premium label. The pager counter is updated from two places, snap changes
 * and the callback that runs after a list is submitted; both wait 200 ms and then write
 * "position+1/itemCount".
 */
package tj.somon.somontj.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import java.math.BigDecimal

import ru.tinkoff.scrollingpagerindicator.RecyclerViewAttacher

import tj.somon.somontj.R
import tj.somon.somontj.databinding.LayoutPublishAdvertBinding
import tj.somon.somontj.domain.entity.SyverixImage
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.extension.convertToPriceConversation
import tj.somon.somontj.model.City
import tj.somon.somontj.model.District
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.ui.listing.formatCityTime
import tj.somon.somontj.ui.listing.ListingUICallback
import tj.somon.somontj.ui.listing.adapter.AttributesVisibleAdapter
import tj.somon.somontj.ui.listing.adapter.ImageAdapter
import tj.somon.somontj.util.CustomFormats
import tj.somon.somontj.utils.OnSnapPositionChangeListener
import tj.somon.somontj.utils.SnapOnScrollListener
import tj.somon.somontj.utils.attachSnapHelperWithListener

class PublishAdvertView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    internal lateinit var binding: LayoutPublishAdvertBinding

    var listingUICallback: ListingUICallback? = null

    /**
     * From the PublishAdvertView styleable at index 0: 1 selects the top label, 2 the premium
     * label, and anything else hides the label.
     */
    private var type: Int = 0

    private val onSnapPositionChangeListener = object : OnSnapPositionChangeListener {
        override fun onSnapPositionChange(position: Int) {
            binding.topActions.textPhotoCount.postDelayed({
                // A snap to position 0 with 3 images gives "1/3".
                binding.topActions.textPhotoCount.text = "${position.inc()}/${imageAdapter.itemCount}"
            }, 200)
        }
    }

    internal val imageAdapter = ImageAdapter()

    private val attributesVisibleAdapter = AttributesVisibleAdapter()

    val helper = PagerSnapHelper()

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        binding = LayoutPublishAdvertBinding.inflate(LayoutInflater.from(context), this, true)
        initPager(binding)
        initFeatureAttributes()
        context.theme.obtainStyledAttributes(attrs, R.styleable.PublishAdvertView, 0, 0).run {
            type = getInteger(0, 0)
            recycle()
        }
    }

    private fun initFeatureAttributes() {
        binding.rvFeatureAttributes.adapter = attributesVisibleAdapter
        // This layout manager refuses horizontal scrolling, so the feature attributes row stays
        // fixed.
        binding.rvFeatureAttributes.layoutManager = object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
    }

    private fun initPager(binding: LayoutPublishAdvertBinding) {
        binding.rvImages.run {
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            adapter = imageAdapter
        }

        binding.rvImages.attachSnapHelperWithListener(
            helper,
            SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
            onSnapPositionChangeListener
        )

        // The indicator dots follow the pages of rvImages.
        binding.rvIndicator.attachToPager(binding.rvImages, RecyclerViewAttacher())
    }

    private fun bindAdvertStatus() {
        binding.imageTypeLabel.isVisible = true
        when (type) {
            1 -> {
                binding.imageTypeLabel.setImageResource(net.syverix.jacars.R.drawable.ic_advert_top)
            }
            2 -> {
                binding.imageTypeLabel.setImageResource(net.syverix.jacars.R.drawable.ic_advert_premium)
            }
            else -> binding.imageTypeLabel.isGone = true
        }
    }

    fun bind(advert: MyAdvert, city: City, districts: List<District>) {
        val description = advert.description

        binding.tvTitle.text = advert.title

        if (description != null) {
            // Visibility checks the untrimmed text, while the shown text is trimmed.
            binding.tvDescription.isVisible = description.isNotEmpty()
            binding.tvDescription.text = description.trim()
        } else {
            binding.tvDescription.isVisible = false
        }

        // A null price leaves the text empty; there is no call-for-price fallback here.
        binding.tvPrice.text = advert.price?.convertToPriceConversation(context!!, advert.currencyId)

        binding.tvOldPrice.apply {
            text = advert.startPrice?.let { CustomFormats.formatPriceWithConversion(context, it.toDouble()) }
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // The old price shows only when startPrice is above zero, so null or 0 hides it.
            isVisible = advert.startPrice?.let { it > BigDecimal.ZERO } == true
        }

        binding.textDelivery.isVisible = advert.hasDelivery
        binding.textOnlineViewing.isVisible = advert.hasOnlineViewing

        val images: Iterable<SyverixImage> = advert.images

        val syverixImages = images.mapNotNull {
            it.url
        }
        // An advert with no image URLs still gives the pager one item.
        bindImages(syverixImages.ifEmpty { listOf("") })

        val imagesFiltered = images.filter { !it.isFloorPlan }
        val imagesFilteredSize = imagesFiltered.size

        val topActionsArea = binding.topActions.topActionsArea
        val countView = binding.topActions.textPhotoCount

        // Floor plans are left out of this check, but the counter text uses the adapter's full
        // count. For example, three images with one floor plan give 2 > 1, so the counter shows
        // and reads "1/3".
        topActionsArea.isVisible = imagesFilteredSize > 1
        countView.isVisible = imagesFilteredSize > 1

        binding.textPlace.text = context.formatCityTime(
            advert.publicationDate,
            city,
            districts,
            null
        )

        binding.textPhoneVerified.isVisible = advert.isImeiChecked

        binding.topActions.iconFloorPlan.isVisible = advert.isFloorPlanEnabled
        // The video icon shows when either a cloudinary video id or a YouTube link is non-empty.
        binding.topActions.iconVideo.isVisible = (advert.cloudinaryVideo?.id.orEmpty().isNotEmpty()) ||
                (advert.youtubeLink.orEmpty().isNotEmpty())
        binding.textVirtualPlan.isVisible = advert.virtualTourLink.orEmpty().isNotEmpty()

        // This runs last and uses the type read from XML, not anything in the advert.
        bindAdvertStatus()
    }

    /**
     * Image taps reach listingUICallback only when a liteAd is given. bind passes none, so taps
     * there do nothing.
     */
    private fun bindImages(images: List<String>, liteAd: LiteAd? = null) {
        imageAdapter.setImageClickListener {
            listingUICallback?.let { callback ->
                if (liteAd != null) {
                    callback.onItemClicked(liteAd)
                }
            }
        }
        imageAdapter.submitList(images) {
            binding.rvImages.postDelayed({
                // The cast requires rvImages to use a LinearLayoutManager; any other manager
                // throws ClassCastException.
                val layoutManager = binding.rvImages.layoutManager as LinearLayoutManager
                val current = layoutManager.findFirstVisibleItemPosition()
                // NO_POSITION means nothing is laid out yet, so the counter and indicator stay
                // unchanged.
                if (current != RecyclerView.NO_POSITION) {
                    binding.topActions.textPhotoCount.text = "${current.inc()}/${imageAdapter.itemCount}"
                    binding.rvIndicator.setCurrentPosition(current)
                }
            }, 200)
        }
    }
}
