/*
 * Shows a titled block of construction stages, picking at most three to display and offering a See
 * more link that hands the title and every stage to the caller. buildItems sorts stages into
 * buckets by status. It fills the three slots with done stages first, then stages in development,
 * then waiting ones, and gives each present status some room when more than one is present.
 */
package com.syverix.coreui.items.newbuilding.card

import android.view.View
import androidx.core.view.isVisible
import com.syverix.domain.newbuilding.card.NewBuildingProgress
import com.syverix.domain.newbuilding.card.NewBuildingProgressStatus
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemNewBuildingCardConstructionBlockBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class NewBuildingCardConstructionBlockItem(
    private val title: String,
    private val items: List<NewBuildingProgress>,
    private val onSeeMoreClickAction: (blockTitle: String, allItems: List<NewBuildingProgress>) -> Unit
) : BindableItem<ItemNewBuildingCardConstructionBlockBinding>() {

    /**
     * Owned by the item and reattached to the RecyclerView on each bind; update diffs the newly
     * chosen stages against its current content.
     */
    private val adapter = GroupieAdapter()

    override fun bind(binding: ItemNewBuildingCardConstructionBlockBinding, position: Int) = with(binding) {
        textTitle.run {
            text = title
            // An empty title hides its view instead of leaving a blank line.
            isVisible = title.isNotEmpty()
        }
        rvItems.adapter = adapter
        adapter.update(buildItems())
        textSeeMore.run {
            // The link appears only when there are more stages than the three rows can hold, for
            // example four stages.
            isVisible = items.size > 3
            setSingleOnClickListener { onSeeMoreClickAction(title, items) }
        }
    }

    /**
     * Выбирает не более трёх этапов для отображения.
     * Если нет этапов в разработке и в ожидании, берутся первые три готовых.
     * Иначе готовые этапы дополняются этапами в разработке и в ожидании.
     */
    private fun buildItems(): List<Group> {
        // Stages with any other status fall into none of the three lists and are never shown.
        val doneList = items.filter { it.status == NewBuildingProgressStatus.DONE }
        val devList = items.filter { it.status == NewBuildingProgressStatus.DEVELOPMENT }
        val waitList = items.filter { it.status == NewBuildingProgressStatus.WAIT }

        val list = mutableListOf<NewBuildingProgress>()
        when {
            // все готово
            (devList.isEmpty() && waitList.isEmpty()) -> {
                list.addAll(doneList.take(3))
            }
            // есть разработка
            devList.isNotEmpty() -> {
                when {
                    doneList.isNotEmpty() -> when {
                        // два готовых и один в разработке
                        doneList.size > 1 -> {
                            list.addAll(doneList.take(2))
                            list.add(devList.first())
                        }
                        // один готовый, остальное из разработки и ожидания
                        else -> {
                            list.add(doneList.first())
                            if (devList.size > 1) {
                                list.addAll(devList.take(2))
                            } else {
                                list.add(devList.first())
                                waitList.firstOrNull()?.let { list.add(it) }
                            }
                        }
                    }
                    // готовых нет, есть ожидание
                    waitList.isNotEmpty() -> {
                        when {
                            // два в разработке и один в ожидании
                            devList.size > 1 -> {
                                list.addAll(devList.take(2))
                                list.add(waitList.first())
                            }
                            // один в разработке и два в ожидании
                            else -> {
                                list.add(devList.first())
                                list.addAll(waitList.take(2))
                            }
                        }
                    }
                    else -> list.addAll(devList.take(3))
                }
            }
            // разработки нет, есть ожидание
            else -> when {
                doneList.isNotEmpty() -> {
                    when {
                        // два готовых и один в ожидании
                        doneList.size > 1 -> {
                            list.addAll(doneList.take(2))
                            list.add(waitList.first())
                        }
                        // один готовый и два в ожидании
                        else -> {
                            list.add(doneList.first())
                            list.addAll(waitList.take(2))
                        }
                    }
                }
                else -> list.addAll(waitList.take(3))
            }
        }
        // Each branch adds at most three stages, so take(3) leaves the list as built; row order
        // follows insertion, not the stages' order in items.
        return list.take(3).map { NewBuildingConstructionItem(it) }
    }

    override fun initializeViewBinding(view: View): ItemNewBuildingCardConstructionBlockBinding {
        return ItemNewBuildingCardConstructionBlockBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.item_new_building_card_construction_block
}
