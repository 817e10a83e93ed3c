/*
 * Draws one stage of a building's construction progress as a status icon, a date and a
 * description. The status sets the icon colors: a waiting stage is drawn with an outline and no
 * fill, while a stage in development or done is drawn filled with no visible outline.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View
import com.syverix.domain.newbuilding.card.NewBuildingProgress
import com.syverix.domain.newbuilding.card.NewBuildingProgressStatus
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemNewBuildingConstructionBinding
import tj.somon.somontj.extension.color

class NewBuildingConstructionItem(
    private val construction: NewBuildingProgress,
) : BindableItem<ItemNewBuildingConstructionBinding>() {
    override fun getLayout(): Int = R.layout.item_new_building_construction

    override fun initializeViewBinding(view: View): ItemNewBuildingConstructionBinding =
        ItemNewBuildingConstructionBinding.bind(view)

    override fun bind(binding: ItemNewBuildingConstructionBinding, position: Int) {
        // Every branch sets the background, icon tint, stroke color and stroke width together, so
        // a recycled view never keeps styling from another status.
        when (construction.status) {
            NewBuildingProgressStatus.WAIT -> {
                binding.iconBackground.apply {
                    // A waiting stage has no fill, a tertiary icon tint and a 1dp default border.
                    background = null
                }
                binding.iconCheck.setColorFilter(binding.root.context.color(R.color.icon_tertiary))
                binding.iconBackground.apply {
                    setStrokeColorResource(R.color.border_default)
                    setStrokeWidthResource(R.dimen.size_1dp)
                }
            }

            NewBuildingProgressStatus.DEVELOPMENT -> {
                binding.iconBackground.apply {
                    // A stage in development uses the tertiary background color for both fill and
                    // stroke, with zero stroke width.
                    setBackgroundResource(R.color.background_tertiary)
                }
                binding.iconCheck.setColorFilter(binding.root.context.color(R.color.icon_secondary))
                binding.iconBackground.apply {
                    setStrokeColorResource(R.color.background_tertiary)
                    setStrokeWidthResource(R.dimen.size_0x)
                }
            }

            NewBuildingProgressStatus.DONE -> {
                binding.iconBackground.apply {
                    // A done stage is filled with the admin bubble decor color, and its check is
                    // tinted with the positive text color.
                    setBackgroundResource(R.color.decor_bubble_admin)
                }
                binding.iconCheck.setColorFilter(binding.root.context.color(R.color.text_positive))
                binding.iconBackground.apply {
                    setStrokeColorResource(R.color.decor_bubble_admin)
                    setStrokeWidthResource(R.dimen.size_0x)
                }
            }
        }
        // The date and description are shown as given and are not hidden when empty.
        binding.textDate.text = construction.date
        binding.textDescription.text = construction.description
    }
}
