/*
 * Shows a bottom sheet that lists a fast filter's choices and returns the one the user taps.
 * onViewCreated parses the filter from the arguments, sets the toolbar title and fills the adapter
 * with one row per choice. Tapping a row posts the filter, narrowed to that choice, as a fragment
 * result and dismisses the sheet.
 */
package tj.somon.somontj.ui.listing.modalviews

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.FragmentAttributeSingleChooseBinding
import tj.somon.somontj.databinding.ItemAttributesSingleChoiceBinding
import tj.somon.somontj.model.FastFilter
import tj.somon.somontj.model.fastfilter.data.FeatureChoiceData
import tj.somon.somontj.model.fastfilter.result.FastFilterChoiceResult
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class SingleChoiceBottomSheetFragment :
    BaseBottomSheetDialogFragment<FragmentAttributeSingleChooseBinding>(
        FragmentAttributeSingleChooseBinding::inflate
    ) {

    /**
     * Attached to the list in initWidget; update replaces its rows with the parsed choices.
     */
    private val adapter = GroupieAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments do not parse, the list stays empty and the title is not set.
        FastFilterChoiceResult.parseFastFilterChoiceResult(arguments)?.also {
            bindAttributes(it.filter)
        }
    }

    override fun initWidget(binding: FragmentAttributeSingleChooseBinding) = with(binding) {
        rvItems.adapter = adapter
    }

    private fun bindAttributes(filter: FastFilter) {
        binding?.toolbar?.title = filter.name
        adapter.update(getAvailableValues(filter))
    }

    private fun getAvailableValues(filter: FastFilter): List<SingleChoiceItem> {
        // Each row's callback captures the same filter, so a tap supplies only the tapped entry.
        return filter.choices.map {
            SingleChoiceItem(FeatureChoiceData(it.key, it.value)) { item ->
                handleItemClickAction(filter, item)
            }
        }
    }

    private fun handleItemClickAction(filter: FastFilter, data: FeatureChoiceData) {
        // Listeners must register for this literal key; any earlier keys and values on the filter
        // are replaced by the tapped one.
        setFragmentResult(
            ".single_choice_result_key",
            FastFilterChoiceResult(filter.copy(keys = listOf(data.key), values = listOf(data.value))).toBundle()
        )
        dismissAllowingStateLoss()
    }

    private inner class SingleChoiceItem(
        private val item: FeatureChoiceData,
        val onClickAction: (FeatureChoiceData) -> Unit
    ) : BindableItem<ItemAttributesSingleChoiceBinding>() {

        override fun getLayout(): Int = R.layout.item_attributes_single_choice

        override fun initializeViewBinding(view: View): ItemAttributesSingleChoiceBinding {
            return ItemAttributesSingleChoiceBinding.bind(view)
        }

        override fun bind(binding: ItemAttributesSingleChoiceBinding, position: Int) = with(binding) {
            // Rows show the choice's value; its key goes out only in the result.
            textTitle.text = item.value
            root.setSingleOnClickListener {
                onClickAction(item)
            }
        }
    }

    companion object {

        fun newInstance(featureChoice: FastFilterChoiceResult): SingleChoiceBottomSheetFragment {
            return SingleChoiceBottomSheetFragment().apply {
                arguments = featureChoice.toBundle()
            }
        }
    }
}
