/*
 * Renders a new-building card with logo, title, price, price per square and location above a
 * horizontal pager of the building's images. Each bind rewires the inner RecyclerView with a new
 * PagerSnapHelper. Its snap listener forwards positions and hides the swipe hint after the first
 * move past image 0, and a scroll listener reports the first interaction. The item owns its image
 * adapter and both flags, so they outlive rebinds of the same instance.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.syverix.coreui.items.newbuilding.NewBuildingHeaderImageItem
import com.syverix.domain.newbuilding.NewBuilding
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemNewBuildingCompanyBinding
import tj.somon.somontj.utils.OnSnapPositionChangeListener
import tj.somon.somontj.utils.SnapOnScrollListener
import tj.somon.somontj.utils.attachSnapHelperWithListener

class NewBuildingCardCompanyItem(
    private val newBuilding: NewBuilding,
    private var isShowSwipeIcon: Boolean = true,
    private val onImagePreviewClickAction: (images: List<String>, selectedImage: String) -> Unit,
    private val onImageScrollRightAction: (newBuilding: NewBuilding) -> Unit,
    private val listener: OnSnapPositionChangeListener? = null,
) : BindableItem<ItemNewBuildingCompanyBinding>() {

    /**
     * Set on the first scroll-state change after a bind, so onImageScrollRightAction fires once
     * per bind, whatever the scroll direction.
     */
    private var imagesScrolled: Boolean = false

    /**
     * One adapter per item instance, reused on each bind; update diffs the new image items against
     * what it already holds.
     */
    private val imageAdapter = GroupieAdapter().apply { setHasStableIds(true) }

    override fun bind(binding: ItemNewBuildingCompanyBinding, position: Int) = with(binding) {
        // Reset here so that a rebound view reports its first interaction again.
        imagesScrolled = false
        rvImages.run {
            // PagerSnapHelper refuses to attach while another OnFlingListener is set, and a rebind
            // would still hold the old helper's listener; the last bind's scroll listeners (its
            // helper's, its snap and first-scroll ones) go too, so they report for no earlier item.
            onFlingListener = null
            clearOnScrollListeners()
            adapter = imageAdapter
            setHasFixedSize(true)
            itemAnimator = null
            attachSnapHelperWithListener(PagerSnapHelper(), SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL) { pos ->
                listener?.onSnapPositionChange(pos)
                // После свайпа прячем иконку свайпа
                if (pos > 0 && isShowSwipeIcon) {
                    isShowSwipeIcon = false
                    iconSwipe.isVisible = isShowSwipeIcon && newBuilding.images.size > 1
                }
            }

            // При первом взаимодействии со списком однократно вызываем onImageScrollRightAction
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (!imagesScrolled) {
                        onImageScrollRightAction(newBuilding)
                        imagesScrolled = true
                    }
                }
            })
        }

        // A building with one image or none never shows the hint, since there is nothing to swipe
        // to.
        iconSwipe.isVisible = isShowSwipeIcon && newBuilding.images.size > 1

        val logo = newBuilding.logo
        if (logo.isNotEmpty()) {
            iconLogo.isVisible = true
            iconLogo.setImageURI(logo)
        } else {
            // Clearing the URI matters for recycled views, which would otherwise keep the previous
            // card's logo.
            iconLogo.setImageURI(null as String?)
            iconLogo.isVisible = false
        }

        textTitle.text = newBuilding.title
        textPrice.text = newBuilding.price
        textSquareMeters.text = newBuilding.pricePerSquare
        textPlace.text = newBuilding.location

        imageAdapter.update(newBuilding.images.map {
            NewBuildingHeaderImageItem(it) { image ->
                onImagePreviewClickAction(newBuilding.images, image.orEmpty())
            }
        })
    }

    override fun initializeViewBinding(view: View) = ItemNewBuildingCompanyBinding.bind(view)

    override fun isSameAs(other: Item<*>): Boolean {
        // Any two company items count as the same row, so a different building replaces it in
        // place, and hasSameContentAs alone decides whether to rebind.
        return other is NewBuildingCardCompanyItem
    }

    /**
     * Images are not compared, so a change only in newBuilding.images does not by itself trigger a
     * rebind through the diff.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        val item = other as NewBuildingCardCompanyItem
        return item.newBuilding.logo == newBuilding.logo &&
                item.newBuilding.title == newBuilding.title &&
                item.newBuilding.price == newBuilding.price &&
                item.newBuilding.pricePerSquare == newBuilding.pricePerSquare &&
                item.newBuilding.location == newBuilding.location
    }

    override fun getLayout(): Int = R.layout.item_new_building_company
}
