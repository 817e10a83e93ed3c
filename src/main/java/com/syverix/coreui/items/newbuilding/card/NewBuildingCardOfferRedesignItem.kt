/*
 * Shows one new-building offer as a Groupie list row whose ComposeView renders
 * NewBuildingCardOfferRedesign inside SyverixAppTheme. bind makes a tap on the whole row call
 * onImageClickAction with the big image URLs, or turns clicks off when there are none. isSameAs
 * and hasSameContentAs let the adapter's diffing match rows by offer id and rebind only when a
 * shown field changes.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.syverix.domain.newbuilding.NewBuildingOffer
import com.aldenex.theme.SyverixAppTheme
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.LayoutDefaultComposeViewWrapContentBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class NewBuildingCardOfferRedesignItem(
    private val offer: NewBuildingOffer,
    private val onImageClickAction: (List<String>, String?) -> Unit,
) : BindableItem<LayoutDefaultComposeViewWrapContentBinding>() {

    override fun getLayout(): Int {
        return R.layout.layout_default_compose_view_wrap_content
    }

    override fun initializeViewBinding(view: View): LayoutDefaultComposeViewWrapContentBinding {
        return LayoutDefaultComposeViewWrapContentBinding.bind(view)
    }

    override fun bind(
        binding: LayoutDefaultComposeViewWrapContentBinding,
        position: Int
    ) {
        // The first big image URL is passed along with the big ones, and is null when the offer
        // has no images.
        val value = offer.images.map { it.big }.firstOrNull()
        if (offer.images.isNotEmpty()) {
            binding.composeView.setSingleOnClickListener {
                onImageClickAction(offer.images.map { it.big }, value)
            }
        } else {
            // A recycled view may still hold a listener from an earlier offer that had images, so
            // it is cleared here.
            binding.composeView.setOnClickListener(null)
            binding.composeView.isClickable = false
        }
        // The composition is disposed when the view detaches or returns to the RecyclerView pool,
        // so it does not outlive the row.
        binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
        )
        binding.composeView.setContent {
            SyverixAppTheme {
                NewBuildingCardOfferRedesign(offer)
            }
        }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        if (other !is NewBuildingCardOfferRedesignItem) {
            return false
        }
        // An item with the same id but a new price still counts as the same row, and
        // hasSameContentAs then decides whether to rebind.
        return other.offer.id == offer.id
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Groupie calls this only after isSameAs returned true, so the unchecked cast relies on
        // isSameAs rejecting every other item type.
        other as NewBuildingCardOfferRedesignItem
        return other.offer.title == offer.title &&
            other.offer.description == offer.description &&
            other.offer.images == offer.images &&
            other.offer.price == offer.price &&
            other.offer.squareMeterPrice == offer.squareMeterPrice
    }
}
