/*
 * Shows a titled block of location features as a nested list capped at four rows, plus a "see
 * more" link when more exist. The link passes the title and the full, uncapped feature list to
 * onSeeMoreClickAction. As a result, the inline list and the handler see different slices of the
 * same data.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View
import androidx.core.view.isVisible
import com.syverix.domain.newbuilding.card.NewBuildingLocationFeature
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemNewBuildingCardLocationFeatureBlockBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class NewBuildingCardLocationFeatureBlockItem(
    private val title: String,
    private val features: List<NewBuildingLocationFeature>,
    private val onSeeMoreClickAction: (String, List<NewBuildingLocationFeature>) -> Unit
) : BindableItem<ItemNewBuildingCardLocationFeatureBlockBinding>() {

    /**
     * Owned by this item and reused on every bind, where update replaces its rows.
     */
    private val adapter = GroupieAdapter()

    override fun getLayout(): Int {
        return R.layout.item_new_building_card_location_feature_block
    }

    override fun initializeViewBinding(view: View): ItemNewBuildingCardLocationFeatureBlockBinding {
        return ItemNewBuildingCardLocationFeatureBlockBinding.bind(view)
    }

    override fun bind(viewBinding: ItemNewBuildingCardLocationFeatureBlockBinding, position: Int) {
        viewBinding.textTitle.text = title
        viewBinding.textTitle.isVisible = title.isNotEmpty()
        viewBinding.rvItems.adapter = adapter

        // Only the first 4 features are shown inline; the rest are reachable via "see more"
        adapter.update(
            features.take(4)
                .map { NewBuildingCardLocationFeatureItem(it) }
        )

        // With 7 features, 4 rows show, the link is visible and the format string gets 3; with 4
        // or fewer the link is hidden.
        with(viewBinding.textSeeMore) {
            isVisible = features.size > 4
            text = resources.getString(R.string.more_amenities_format, features.size - 4)

            setSingleOnClickListener {
                onSeeMoreClickAction(title, features)
            }
        }
    }
}
