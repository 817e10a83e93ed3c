/*
 * Shows a list of sorting choices, hands the tapped one to a callback, then closes itself.
 * newInstance stores the choices as a SortingInfo in the arguments. onViewCreated reads it back
 * under the SortingInfo class-name key and fills the Groupie adapter that initWidget attached to
 * the list, with one SortingItem per choice. The callback lives only in a field, so callers set it
 * through setSortingSelectAction after creating the fragment.
 */
package com.syverix.presentation.newbuilding.bottomsheets

import android.os.Build
import android.os.Bundle
import android.view.View

import com.syverix.domain.newbuilding.ListingSorting
import com.aldenex.base.BaseBottomSheetDialogFragment
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem

import net.syverix.jacars.R

import tj.somon.somontj.databinding.FragmentSortingBinding
import tj.somon.somontj.databinding.ItemAttributesSingleChoiceBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class SortingBottomSheetFragment : BaseBottomSheetDialogFragment<FragmentSortingBinding>(
    FragmentSortingBinding::inflate
) {
    /**
     * Stays null until set; a tap with no action set still dismisses the sheet.
     */
    private var sortingSelectAction: ((ListingSorting) -> Unit)? = null
    private val adapter = GroupieAdapter()

    fun setSortingSelectAction(sortingSelectAction: ((ListingSorting) -> Unit)?) {
        this.sortingSelectAction = sortingSelectAction
    }

    override fun initWidget(binding: FragmentSortingBinding) {
        binding.rvItems.adapter = adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.toolbar?.setTitle(getString(R.string.filter_order))

        // Without arguments the list stays empty; if the arguments hold no SortingInfo,
        // requireNotNull throws.
        arguments?.let { args ->
            @Suppress("DEPRECATION")
            val info = requireNotNull(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelable(SortingInfo::class.java.name, SortingInfo::class.java)
                } else {
                    args.getParcelable<SortingInfo>(SortingInfo::class.java.name)
                }
            )
            // Replaces the adapter's items with one row per choice, in the order given.
            adapter.update(getAvailableValues(info.sortingChoices))
        }
    }

    private fun getAvailableValues(sortingList: List<ListingSorting>) = sortingList.map {
        SortingItem(it) { sorting ->
            sortingSelectAction?.invoke(sorting)
            // Closes even after state has been saved, where plain dismiss would throw.
            dismissAllowingStateLoss()
        }
    }

    private inner class SortingItem(
        private val sorting: ListingSorting,
        private val onClickAction: (ListingSorting) -> Unit,
    ) : BindableItem<ItemAttributesSingleChoiceBinding>() {
        override fun bind(
            binding: ItemAttributesSingleChoiceBinding,
            position: Int
        ) {
            with(binding) {
                textTitle.text = sorting.label
                // Each tap passes this row's own sorting value to onClickAction.
                root.setSingleOnClickListener { onClickAction(sorting) }
            }
        }

        override fun getLayout(): Int = R.layout.item_attributes_single_choice

        override fun initializeViewBinding(view: View): ItemAttributesSingleChoiceBinding =
            ItemAttributesSingleChoiceBinding.bind(view)
    }

    companion object {
        fun newInstance(sortingChoices: List<ListingSorting>) =
            SortingBottomSheetFragment().apply {
                arguments = SortingInfo(
                    sortingChoices = sortingChoices
                ).toBundle()
            }
    }
}
