/*
 * Shows a titled bottom sheet listing construction progress entries. newInstance packs the title
 * and the list into ConstructionInfo arguments. initWidget reads them back, sets the toolbar title
 * and close action, and hands one NewBuildingConstructionItem per entry to a Groupie adapter
 * attached to the RecyclerView.
 */
package com.syverix.presentation.newbuilding.bottomsheets

import android.os.Build
import com.syverix.coreui.items.newbuilding.card.NewBuildingConstructionItem
import com.syverix.domain.newbuilding.card.NewBuildingProgress
import com.aldenex.base.BaseBottomSheetDialogFragment
import com.xwray.groupie.GroupieAdapter
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentConstructionBinding

class ConstructionBottomSheetFragment : BaseBottomSheetDialogFragment<FragmentConstructionBinding>(FragmentConstructionBinding::inflate) {

    private val adapter: GroupieAdapter = GroupieAdapter()

    @Suppress("DEPRECATION")
    override fun initWidget(binding: FragmentConstructionBinding) {
        // Below API 33 only the deprecated untyped getter exists. Either branch yields null when
        // no ConstructionInfo sits under its qualified class name, and requireNotNull then throws,
        // for example for a fragment not created through newInstance.
        val info: ConstructionInfo = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable(ConstructionInfo::class.java.name, ConstructionInfo::class.java)
            else arguments?.getParcelable<ConstructionInfo>(ConstructionInfo::class.java.name)
        )

        with(binding.toolbar) {
            title = info.title
            setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.action_close) {
                    dismissAllowingStateLoss()
                }
                true
            }
        }

        with(binding.rvItems) {
            // The this@ qualifier is needed because inside with(rvItems) a bare adapter names the
            // RecyclerView's own property, not this field.
            adapter = this@ConstructionBottomSheetFragment.adapter
        }

        val items: List<NewBuildingConstructionItem> = info.items.map { NewBuildingConstructionItem(it) }
        adapter.update(items)
    }

    companion object {

        fun newInstance(title: String, constructions: List<NewBuildingProgress>): ConstructionBottomSheetFragment =
            ConstructionBottomSheetFragment().apply { arguments = ConstructionInfo(title, constructions).toBundle() }
    }
}
