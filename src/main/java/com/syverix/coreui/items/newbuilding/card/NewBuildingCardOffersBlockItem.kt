/*
 * Shows a titled block of up to four new building offers in a nested list, with a see-more link
 * when there are more. The item owns its nested Groupie adapter, which is attached again and
 * refilled on every bind. Offer cards pass image clicks straight through to the caller.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View
import androidx.core.view.isVisible
import com.syverix.domain.newbuilding.NewBuildingOffer
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemNewBuildingCardOffersBlockBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class NewBuildingCardOffersBlockItem(
    private val title: String,
    private val offers: List<NewBuildingOffer>,
    private val onImageClickAction: (List<String>, String?) -> Unit,
    private val onSeeMoreClickAction: (List<NewBuildingOffer>) -> Unit
) : BindableItem<ItemNewBuildingCardOffersBlockBinding>() {
    override fun getLayout(): Int = R.layout.item_new_building_card_offers_block

    override fun initializeViewBinding(view: View): ItemNewBuildingCardOffersBlockBinding =
        ItemNewBuildingCardOffersBlockBinding.bind(view)

    private val adapter: GroupieAdapter = GroupieAdapter()

    override fun bind(binding: ItemNewBuildingCardOffersBlockBinding, position: Int) {
        binding.textTitle.apply {
            text = title
            isVisible = title.isNotEmpty()
        }

        binding.rvItems.adapter = adapter
        // With 7 offers, the first 4 are shown, offersCount is 3 and the link uses the plural form
        // for 3. With 4 or fewer offers, the link is hidden.
        adapter.update(offers.take(4).map { offer ->
            NewBuildingCardOfferItem(
                offer = offer,
                onImageClickAction = onImageClickAction
            )
        })
        val offersCount = offers.size - 4
        binding.textSeeAll.apply {
            isVisible = offers.size > 4
            text = resources.getQuantityString(
                R.plurals.newBuildingSeeMore,
                offersCount,
                offersCount
            )
            // The see-more callback receives the full offer list, including the four offers
            // already shown.
            setSingleOnClickListener {
                onSeeMoreClickAction(offers)
            }
        }
    }
}
