/*
 * Shows one new building offer as a card with a preview photo, title, price, price per square
 * metre, description and a row of feature chips. Cards are matched by offer id and redrawn when
 * the title, description, images or either price changes; the feature list is not part of that
 * comparison. When the offer has images, tapping the card passes the large image URLs and the
 * first of them to the caller's callback.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.syverix.coreui.view.FeatureView
import com.syverix.domain.newbuilding.NewBuildingOffer
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemNewBuildingCardOfferBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class NewBuildingCardOfferItem(
    private val offer: NewBuildingOffer,
    private val onImageClickAction: (List<String>, String?) -> Unit
) : BindableItem<ItemNewBuildingCardOfferBinding>() {
    override fun getLayout(): Int = R.layout.item_new_building_card_offer
    override fun isSameAs(other: Item<*>): Boolean =
        other is NewBuildingCardOfferItem && other.offer.id == offer.id

    override fun hasSameContentAs(other: Item<*>): Boolean =
        (other as NewBuildingCardOfferItem).run {
            offer.title == this@NewBuildingCardOfferItem.offer.title &&
                    offer.description == this@NewBuildingCardOfferItem.offer.description &&
                    offer.images == this@NewBuildingCardOfferItem.offer.images &&
                    offer.price == this@NewBuildingCardOfferItem.offer.price &&
                    offer.squareMeterPrice == this@NewBuildingCardOfferItem.offer.squareMeterPrice
        }

    override fun initializeViewBinding(view: View): ItemNewBuildingCardOfferBinding =
        ItemNewBuildingCardOfferBinding.bind(view)

    override fun bind(binding: ItemNewBuildingCardOfferBinding, position: Int) {
        // The preview uses the small variant of each image, while the click callback gets the big
        // variants. With no images mainImage is null, and the icon group is hidden.
        binding.iconPreview.isVisible = offer.images.isNotEmpty()
        val images = offer.images.map { it.small }
        val mainImage = images.firstOrNull()
        // The listener is set or cleared on every bind, because a recycled view could otherwise
        // keep the click action of an earlier offer.
        if (offer.images.isNotEmpty()) {
            binding.container.setSingleOnClickListener {
                onImageClickAction(offer.images.map { it.big }, offer.images.first().big)
            }
        } else {
            binding.container.setOnClickListener(null)
        }
        GlideSyverix.with(binding.root)
            .load(mainImage)
            .optionalCenterInside()
            .placeholder(R.drawable.photo_placeholder)
            .into(binding.iconPreview)
        binding.iconGroup.isVisible = mainImage != null
        // Title
        binding.textTitle.apply {
            text = offer.title
            isVisible = offer.title.isNotEmpty()
        }
        // Price
        binding.textPrice.apply {
            text = offer.price
        }

        binding.textPriceMetr.apply {
            text = offer.squareMeterPrice
            isVisible = offer.squareMeterPrice.isNotEmpty()
        }

        // Description
        binding.textDescription.apply {
            text = offer.description
            isVisible = offer.description.isNotEmpty()
        }

        (binding.featuresBlock.layoutParams as ConstraintLayout.LayoutParams).apply {
            if (binding.textDescription.isVisible) {
                endToEnd = binding.container.id
                endToStart = ConstraintLayout.LayoutParams.UNSET
            }
            if (!binding.textDescription.isVisible) {
                endToStart = binding.iconPreview.id
                endToEnd = ConstraintLayout.LayoutParams.UNSET
            }
        }

        // Features
        binding.featuresBlock.removeAllViews()
        offer.features.forEach { feature ->
            val context = binding.root.context
            // Each chip wraps its content and gets a right margin of size_4x, which spaces the
            // chips along the block.
            val margins = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT
            ).apply {
                rightMargin = context.resources.getDimensionPixelSize(R.dimen.size_4x)
            }
            val view = FeatureView(context).apply {
                layoutParams = margins
                bind(feature.iconUrl, feature.name)
            }
            binding.featuresBlock.addView(view)
        }
    }
}
