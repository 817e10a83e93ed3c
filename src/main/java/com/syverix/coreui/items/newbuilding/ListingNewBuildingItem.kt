/*
 * Binds one new-building listing card: a developer header, title, description, location, a paged
 * image strip with an indicator, a row of offers and a row of labels. Taps on the card or on any
 * row of its nested adapters all call onClickAction with the same building. The first scroll-state
 * change on the images after each bind calls onImageScrollRightAction. The nested adapters and the
 * snap helper live as long as the item and are reattached to whatever views bind gets, and unbind
 * detaches the scroll listener. DiffUtil matches cards by building id and then compares their
 * shown fields.
 */
package com.syverix.coreui.items.newbuilding

import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.syverix.domain.newbuilding.Developer
import com.syverix.domain.newbuilding.NewBuilding
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import net.syverix.jacars.R
import ru.tinkoff.scrollingpagerindicator.RecyclerViewAttacher
import tj.somon.somontj.databinding.ItemListingNewBuildingBinding
import tj.somon.somontj.extension.color
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.ui.detail.adapter.CustomLinearSnapHelper
import tj.somon.somontj.ui.listing.adapter.LabelItem
import tj.somon.somontj.ui.personal.deactivateadvert.view.SpaceItem

class ListingNewBuildingItem(
    private val glide: GlideSyverix,
    private val newBuilding: NewBuilding,
    private val onClickAction: (NewBuilding) -> Unit,
    private val onImageScrollRightAction: (NewBuilding) -> Unit
) : BindableItem<ItemListingNewBuildingBinding>() {

    /**
     * Created once per item and reattached on every bind; a tap on any offer row counts as a tap
     * on the whole card.
     */
    private val featureAdapter = GroupieAdapter().apply {
        setOnItemClickListener { _, _ ->
            onClickAction(newBuilding)
        }
    }

    private val imageAdapter = GroupieAdapter().apply {
        setOnItemClickListener { _, _ ->
            onClickAction(newBuilding)
        }
    }

    private val labelsAdapter = GroupieAdapter().apply {
        setOnItemClickListener { _, _ ->
            onClickAction(newBuilding)
        }
    }

    /**
     * One snap helper per item, attached to whichever image list this item is bound to.
     */
    private val snapHelper = CustomLinearSnapHelper()
    /**
     * Shared between bind, which clears it, and the scroll listener, which sets it after its first
     * call.
     */
    private var imagesScrolled = false

    // Reports the first image scroll only once per bind
    private val imageScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Any state change counts, including the start of a drag, so the callback fires as
            // soon as scrolling begins.
            if (imagesScrolled.not()) {
                onImageScrollRightAction(newBuilding)
                imagesScrolled = true
            }
        }
    }

    override fun bind(viewBinding: ItemListingNewBuildingBinding, position: Int) {
        imagesScrolled = false
        viewBinding.root.setSingleOnClickListener {
            onClickAction(newBuilding)
        }
        bindHeader(viewBinding, newBuilding.developer)
        with(viewBinding) {
            textTitle.text = newBuilding.title
            textDescription.text = newBuilding.description
            textPlace.text = newBuilding.location
            rvOffers.apply {
                adapter = featureAdapter
                // An empty offer list hides the offers row instead of leaving an empty strip.
                visibility = if (newBuilding.offers.isEmpty()) View.GONE else View.VISIBLE
            }
            rvLabels.apply {
                adapter = labelsAdapter
            }

            // The list view is recycled across items while each item owns its snap helper, so the
            // fling listener is cleared before this item's helper attaches. Item animations are
            // off, so swapping images on update is not animated.
            rvImages.onFlingListener = null
            rvImages.itemAnimator = null
            snapHelper.attachToRecyclerView(rvImages)
            rvImages.adapter = imageAdapter
            // An empty image list still yields one item with an empty URL, so the pager and its
            // indicator keep a single page: 0 images give 1 item, and 3 images give 3.
            imageAdapter.update(newBuilding.images.map {
                ListingNewBuildingImageItem(it)
            }.ifEmpty { listOf(ListingNewBuildingImageItem(imageUrl = "")) });

            rvIndicator.attachToPager(rvImages, RecyclerViewAttacher())
            // Removing before adding keeps a repeated bind on the same view from registering the
            // listener twice.
            rvImages.removeOnScrollListener(imageScrollListener)
            rvImages.addOnScrollListener(imageScrollListener)
        }

        // Offers are separated by spacers but not followed by one: 3 offers become offer, space,
        // offer, space, offer, five items in all.
        featureAdapter.update(buildList {
            newBuilding.offers.forEachIndexed { index, it ->
                add(ListingNewBuildingOfferItem(it) {
                    onClickAction(newBuilding)
                })
                if (index != newBuilding.offers.lastIndex)
                    add(SpaceItem(R.dimen.size_1x))
            }
        })

        // Each label keeps its own background color.
        labelsAdapter.update(newBuilding.labels.map {
            LabelItem(it.text, backgroundColor = it.color)
        })

        // Only a count above zero shows the text, though it is formatted either way. The count
        // picks the plural form and is also the format argument, so 4 gives the form for 4 with 4
        // in it.
        val moreOffersCount = newBuilding.offersExtraCount
        with(viewBinding.textMoreOffers) {
            visibility = if (moreOffersCount > 0) View.VISIBLE else View.GONE
            text =
                resources.getQuantityString(R.plurals.newBuildingSeeMore, moreOffersCount, moreOffersCount)
        }
    }

    /**
     * A parseable developer color becomes the header background with greyscale_0 text. An empty
     * color gives a greyscale_0 header with greyscale_800 text. Color.parseColor throws on a
     * malformed value, and the catch then also gives a greyscale_0 header with greyscale_800 text.
     */
    private fun bindHeader(viewBinding: ItemListingNewBuildingBinding, developer: Developer) {
        if (developer.color.isNotEmpty()) {
            try {
                viewBinding.headerShape.setBackgroundColor((Color.parseColor(developer.color)))
                viewBinding.textCompanyName.setTextColor(
                    viewBinding.root.context.color(
                        if (developer.color.isNotEmpty()) R.color.greyscale_0 else R.color.greyscale_800
                    )
                )
            } catch (e: Exception) {
                viewBinding.headerShape
                    .setBackgroundColor(viewBinding.root.context.color(R.color.greyscale_0))
                viewBinding.textCompanyName.setTextColor(viewBinding.root.context.color(R.color.greyscale_800))
            }
        } else {
            viewBinding.headerShape
                .setBackgroundColor(viewBinding.root.context.color(R.color.greyscale_0))
            viewBinding.textCompanyName.setTextColor(
                viewBinding.root.context.color(R.color.greyscale_800)
            )
        }

        viewBinding.textCompanyName.text = developer.name
        // An empty logo URL hides the icon instead of loading it.
        if (developer.logo.isNotEmpty()) {
            viewBinding.iconCompanyLogo.isVisible = true
            glide.load(developer.logo).into(viewBinding.iconCompanyLogo)
        } else {
            viewBinding.iconCompanyLogo.isVisible = false
        }
    }

    override fun getLayout(): Int = R.layout.item_listing_new_building

    override fun initializeViewBinding(view: View): ItemListingNewBuildingBinding {
        return ItemListingNewBuildingBinding.bind(view)
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemListingNewBuildingBinding>) {
        // Without this, a recycled image list would keep calling back into this item for a
        // building it no longer shows.
        viewHolder.binding.rvImages.removeOnScrollListener(imageScrollListener)
        super.unbind(viewHolder)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        if (other !is ListingNewBuildingItem) {
            return false
        }
        // Cards match by building id alone; changes to other fields are caught by hasSameContentAs
        // and lead to a rebind.
        return newBuilding.id == other.newBuilding.id
    }

    /**
     * The cast relies on DiffUtil asking for content only after isSameAs matched, and that
     * requires the same type. Offers, images and labels count as equal when their lists are equal,
     * and the extra offer count must match.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = with(other as ListingNewBuildingItem) {
        newBuilding.title == this@ListingNewBuildingItem.newBuilding.title
                && newBuilding.description == this@ListingNewBuildingItem.newBuilding.description
                && newBuilding.location == this@ListingNewBuildingItem.newBuilding.location
                && newBuilding.publishDate == this@ListingNewBuildingItem.newBuilding.publishDate
                && newBuilding.developer == this@ListingNewBuildingItem.newBuilding.developer
                && newBuilding.offers == this@ListingNewBuildingItem.newBuilding.offers
                && newBuilding.offersExtraCount == this@ListingNewBuildingItem.newBuilding.offersExtraCount
                && newBuilding.images == this@ListingNewBuildingItem.newBuilding.images
                && newBuilding.labels == this@ListingNewBuildingItem.newBuilding.labels
    }
}
