/*
 * Renders a new-building developer card with logo, colored logo backdrop, name, address,
 * description and a nested list of info rows. Each bind fills the views from the Developer and
 * replaces the rows in an adapter the item owns. Taps on the card root and on any nested row both
 * call onClickAction with the same developer.
 */
package com.syverix.coreui.items.newbuilding.card

import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import com.syverix.domain.newbuilding.Developer
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.Environment
import tj.somon.somontj.databinding.ItemNewBuildingCardDeveloperBinding
import tj.somon.somontj.extension.color
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.ui.personal.deactivateadvert.view.SpaceItem

class NewBuildingCardDeveloperItem(
    private val developer: Developer,
    private val onClickAction: (Developer) -> Unit
) : BindableItem<ItemNewBuildingCardDeveloperBinding>() {

    /**
     * Created once per item instance and reused on every bind; a tap on any nested row reports the
     * whole developer, not the tapped row.
     */
    private val adapter = GroupieAdapter().apply {
        setOnItemClickListener { _, _ ->
            onClickAction(developer)
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_new_building_card_developer
    }

    override fun initializeViewBinding(view: View): ItemNewBuildingCardDeveloperBinding {
        return ItemNewBuildingCardDeveloperBinding.bind(view)
    }

    /**
     * Any two developer items count as the same item, whatever developer each one holds.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is NewBuildingCardDeveloperItem
    }

    override fun bind(viewBinding: ItemNewBuildingCardDeveloperBinding, position: Int) {
        viewBinding.root.setSingleOnClickListener {
            onClickAction(developer)
        }
        viewBinding.rvItems.adapter = adapter

        // A non-empty color string is tried as the logo backdrop; an empty one falls back to the
        // tertiary background with no shadow.
        if (developer.color.isNotEmpty()) {
            GlideSyverix.with(viewBinding.root)
                .load(developer.logo)
                .into(viewBinding.iconDeveloperPreview)

            // Color.parseColor throws on a string it cannot parse; the catch then skips setting
            // the backdrop, so it keeps its previous color, and hides the shadow.
            try {
                viewBinding.iconDeveloperPreviewBackground.setBackgroundColor(Color.parseColor(developer.color))

                // The color is lowercased before the contains check, so "#AABBCC" is looked up as
                // "#aabbcc".
                viewBinding.iconDeveloperPreviewShadow.isVisible =
                    Environment.getCompatibleColors().contains(developer.color.lowercase())
            } catch (e: Exception) {
                viewBinding.iconDeveloperPreviewShadow.isVisible = false
            }
        } else {
            GlideSyverix.with(viewBinding.root)
                .load(developer.logo)
                .into(viewBinding.iconDeveloperPreview)

            viewBinding.iconDeveloperPreviewBackground
                .setBackgroundColor(viewBinding.root.context.color(R.color.background_tertiary))
            viewBinding.iconDeveloperPreviewShadow.isVisible = false
        }

        viewBinding.textDeveloperTitle.text = developer.name
        viewBinding.textAddress.text = developer.address
        viewBinding.textAddress.isVisible = developer.address.isNotEmpty()
        viewBinding.textDescription.text = developer.description
        viewBinding.textDescription.isVisible = developer.description.isNotEmpty()

        val adapterItems = mutableListOf<Item<*>>().apply {
            addAll(
                developer.info.map {
                    NewBuildingCardDeveloperInfoItem(
                        info = it.title,
                        value = it.description
                    )
                }
            )
            // One trailing spacer always follows the info rows, so a developer with no info still
            // yields a one-item list.
            add(SpaceItem(R.dimen.size_5x))
        }

        adapter.update(adapterItems)
    }
}
