/*
 * Shows a filter's choices as a checkbox list in a bottom sheet that opens fully expanded, and
 * returns the checked choice keys with their display names as a fragment result. newInstance packs
 * a FastFilterChoiceResult into the arguments, and onViewCreated parses it, seeds the selection
 * from the filter's current values and fills the adapter. The base onViewCreated runs initWidget
 * first, before featureChoice is set. This works because the reset and apply listeners read
 * featureChoice only when clicked. Each checkbox toggle or reset edits selectedItems and rebuilds
 * the whole item list, and the adapter diffs it against the old one.
 */
package tj.somon.somontj.ui.listing.modalviews

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.fragment.app.setFragmentResult

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

import net.syverix.jacars.R

import tj.somon.somontj.databinding.FragmentAttributeMultiChooseBinding
import tj.somon.somontj.databinding.ItemAttributesMultiChoiceBinding
import tj.somon.somontj.model.FastFilter
import tj.somon.somontj.model.fastfilter.data.FeatureChoiceData
import tj.somon.somontj.model.fastfilter.result.FastFilterChoiceResult
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class MultiChoiceBottomSheetFragment :
        BaseBottomSheetDialogFragment<FragmentAttributeMultiChooseBinding>(FragmentAttributeMultiChooseBinding::inflate) {

    /**
     * Set in onViewCreated from the parsed arguments.
     */
    private lateinit var featureChoice: FastFilterChoiceResult

    private val adapter = GroupieAdapter()

    /**
     * Checked choice keys. After each toggle they are sorted, so the applied order does not depend
     * on click order.
     */
    private val selectedItems = mutableListOf<String>()

    companion object {
        fun newInstance(featureChoice: FastFilterChoiceResult): MultiChoiceBottomSheetFragment {
            val fragment = MultiChoiceBottomSheetFragment()
            fragment.arguments = featureChoice.toBundle()
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog
            val bottomSheetInternal =
                    bottomSheetDialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheetInternal?.let {
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    override fun initWidget(binding: FragmentAttributeMultiChooseBinding) {
        with(binding) {

            rvItems.adapter = adapter

            // reset selection
            toolbar.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.action_reset -> {
                        selectedItems.clear()
                        adapter.update(getAvailableValues(featureChoice.filter, selectedItems))
                        true
                    }
                    else -> {
                        false
                    }
                }
            }

            // apply
            btnApply.setSingleOnClickListener {
                val filter = featureChoice.filter
                // Maps each key to its label from the choices map, keeping selection order. For
                // example, selected ["a","c"] gives the labels of "a" then "c".
                val valueNames = selectedItems.map { filter.choices[it] }
                val filterWithValues = filter.copy(values = selectedItems, valueNames = valueNames)
                val result = featureChoice.copy(filter = filterWithValues)
                // A parent listener must register this same key to receive the updated filter.
                setFragmentResult(".multi_choice_result_key", result.toBundle())
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments do not parse, no selection is seeded and the list stays empty.
        FastFilterChoiceResult.parseFastFilterChoiceResult(arguments)?.let {
            featureChoice = it
            // Null entries in the existing values are dropped so that only real keys count as
            // checked.
            selectedItems.addAll(featureChoice.filter.values.filterNotNull())
            bindAttributes(featureChoice.filter, selectedItems)
        }
    }

    private fun bindAttributes(filter: FastFilter, selectedItems: List<String>) {
        binding?.toolbar?.title = filter.name
        adapter.update(getAvailableValues(filter, selectedItems))
    }

    /**
     *
     * @info builds an item for every choice of the filter, checking the selected ones
     */
    private fun getAvailableValues(filter: FastFilter, selectedItems: List<String>): List<MultiChoiceItem> {
        // Builds one item per map entry, in the map's iteration order, and checks those whose key
        // is in the selection.
        return filter.choices.entries.map {
            MultiChoiceItem(
                isChecked = selectedItems.contains(it.key),
                item = FeatureChoiceData(it.key, it.value),
                onCheckedStateChangedAction = ::handleItemClickAction
            )
        }
    }

    private fun handleItemClickAction(checked: Boolean, data: FeatureChoiceData) {
        if (checked) {
            selectedItems.add(data.key)
        } else {
            selectedItems.remove(data.key)
        }
        // Sorting keeps values in key order. For example, checking "b" then "a" gives ["a","b"].
        selectedItems.sort()
        // The rebuilt list is diffed by key and checked state, so only rows whose checkbox changed
        // are rebound.
        adapter.update(getAvailableValues(featureChoice.filter, selectedItems))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private class MultiChoiceItem(
            private val isChecked: Boolean,
            private val item: FeatureChoiceData,
            private val onCheckedStateChangedAction: (Boolean, FeatureChoiceData) -> Unit
    ) : BindableItem<ItemAttributesMultiChoiceBinding>() {

        override fun bind(binding: ItemAttributesMultiChoiceBinding, position: Int) {
            with(binding) {
                // The listener is removed before setting isChecked. Otherwise the programmatic
                // change would fire the callback, editing the selection and updating the adapter
                // during bind.
                cbTitle.setOnCheckedChangeListener(null)
                cbTitle.text = item.value
                cbTitle.isChecked = isChecked
                cbTitle.setOnCheckedChangeListener { _, checked ->
                    onCheckedStateChangedAction(checked, item)
                }
            }
        }

        override fun isSameAs(other: Item<*>): Boolean {
            // Rows are identified by choice key.
            return if (other is MultiChoiceItem) item.key == other.item.key
            else false
        }

        /**
         * Only the checked state is compared, so a changed label under the same key does not
         * rebind the row. The cast relies on the adapter comparing content only for items that
         * isSameAs already matched.
         */
        override fun hasSameContentAs(other: Item<*>): Boolean =
                isChecked == (other as MultiChoiceItem).isChecked

        override fun initializeViewBinding(view: View): ItemAttributesMultiChoiceBinding {
            return ItemAttributesMultiChoiceBinding.bind(view)
        }

        override fun getLayout(): Int = R.layout.item_attributes_multi_choice
    }
}
