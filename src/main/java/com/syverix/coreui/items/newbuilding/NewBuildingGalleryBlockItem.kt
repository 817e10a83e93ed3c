/*
 * Renders a titled block with a horizontal list of new buildings. Each bind fills a nested adapter
 * with one NewBuildingGalleryItem per building, and every row reports taps through the same
 * onNewBuildingClickAction. The adapter belongs to this item instance, so rebinding the same block
 * reuses it and update() diffs the new rows against the previous ones.
 */
package com.syverix.coreui.items.newbuilding

import android.view.View

import androidx.core.view.isVisible

import com.syverix.domain.newbuilding.NewBuilding
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem

import net.syverix.jacars.R

import tj.somon.somontj.databinding.ItemNewBuildingGalleryBlockItemBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.ui.categories.SpaceItemDecoration

class NewBuildingGalleryBlockItem(
    private val title: String,
    private val newBuildings: List<NewBuilding>,
    private val onNewBuildingClickAction: (NewBuilding) -> Unit,
    private val onNextClickAction: (() -> Unit)? = null,
) : BindableItem<ItemNewBuildingGalleryBlockItemBinding>() {

    /**
     * Created once per block and reused on every bind, so the list keeps its adapter across
     * rebinds.
     */
    private val adapter = GroupieAdapter()

    override fun getLayout(): Int {
        return R.layout.item_new_building_gallery_block_item
    }

    override fun initializeViewBinding(view: View): ItemNewBuildingGalleryBlockItemBinding {
        return ItemNewBuildingGalleryBlockItemBinding.bind(view)
    }

    override fun bind(
        binding: ItemNewBuildingGalleryBlockItemBinding,
        position: Int
    ) = with(binding) {
        textTitle.apply {
            text = title
            // An empty title hides the view instead of leaving a blank line.
            isVisible = text.isNotEmpty()
        }

        val offset = root.resources.getDimensionPixelOffset(R.dimen.size_2x)
        // Only the third spacing argument is non-zero, set to the size_2x dimension in pixels.
        val decoration = SpaceItemDecoration(0, 0, offset, 0)

        rvItems.adapter = adapter
        rvItems.removeItemDecoration(decoration)
        rvItems.addItemDecoration(decoration)
        // The next icon is set hidden on each bind; its listener runs onNextClickAction only when
        // that callback is non-null.
        iconNext.isVisible = false
        iconNext.setSingleOnClickListener {
            onNextClickAction?.invoke()
        }

        // The whole newBuildings list is mapped, with no cap on the number of rows.
        adapter.update(
            newBuildings.map { newBuilding ->
                NewBuildingGalleryItem(
                    newBuilding = newBuilding,
                    onClickAction = onNewBuildingClickAction
                )
            }
        )
    }
}
