/*
 * Shows an amenities section with an optional title and description and at most MAX_ITEM_COUNT
 * feature rows in a nested list. When there are more features, a see-more label shows how many are
 * left. Tapping it passes the title and the full, uncut feature list to the callback. The nested
 * adapter is kept per instance, so update() diffs rows using NewBuildingCardAmenitiesFeatureItem's
 * slug-based identity.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View

import androidx.core.view.isVisible

import com.syverix.domain.newbuilding.NewBuildingFeature
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem

import net.syverix.jacars.R

import tj.somon.somontj.databinding.ItemNewBuildingCardAmenitiesFeatureBlockBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class NewBuildingCardAmenitiesFeatureBlockItem(
    private val title: String,
    private val description: String,
    private val features: List<NewBuildingFeature>,
    private val onSeeMoreClickAction: (String, List<NewBuildingFeature>) -> Unit,
) : BindableItem<ItemNewBuildingCardAmenitiesFeatureBlockBinding>() {

    /**
     * Reused across binds, so update() can diff against rows from an earlier bind.
     */
    private val adapter = GroupieAdapter()
    override fun getLayout(): Int {
        return R.layout.item_new_building_card_amenities_feature_block
    }

    override fun initializeViewBinding(view: View): ItemNewBuildingCardAmenitiesFeatureBlockBinding {
        return ItemNewBuildingCardAmenitiesFeatureBlockBinding.bind(view)
    }

    override fun bind(binding: ItemNewBuildingCardAmenitiesFeatureBlockBinding, position: Int): Unit =
        with(binding) {


            textTitle.apply {
                text = title
                isVisible = text.isNotEmpty()
            }

            textDescription.apply {
                text = description
                // The description is hidden when empty, the same way as the title.
                isVisible = text.isNotEmpty()
            }


            rvItems.adapter = adapter
            adapter.update(
                features.take(MAX_ITEM_COUNT).map { feature ->
                    NewBuildingCardAmenitiesFeatureItem(
                        feature = feature
                    )
                }
            )

            textSeeMore.apply {
                // The label appears only above the cap; for 14 features it is formatted with 4.
                // The text is still set when the label is hidden, including zero or negative
                // counts for short lists.
                isVisible = features.size > MAX_ITEM_COUNT
                text = textSeeMore.resources.getString(
                    R.string.more_amenities_format, features.size - MAX_ITEM_COUNT
                )

                setSingleOnClickListener {
                    // The callback gets every feature, not just the ones shown.
                    onSeeMoreClickAction.invoke(title, features)
                }
            }
        }

    private companion object {
        /**
         * The same cap limits the rows and sets the remaining count in the see-more text.
         */
        const val MAX_ITEM_COUNT = 10
    }
}
