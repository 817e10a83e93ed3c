/*
 * Renders one ad attribute as a titled list of choices: single-select in a two-column grid, or
 * multi-select in a vertical list. Each bind call does the same steps on one shared RecyclerView.
 * It sets the header from the attribute's verboseName and installs the matching adapter and layout
 * manager. It then fills the list with one row per StringValue, keyed by the attribute's name. The
 * two adapters are kept apart, so binding in one mode leaves the other adapter's items untouched.
 */
package tj.somon.somontj.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import tj.somon.somontj.databinding.AdListSelectionViewBinding
import tj.somon.somontj.model.AdAttributeDescription
import tj.somon.somontj.model.advert.FeatureMultipleChooseItem
import tj.somon.somontj.model.advert.FeatureSingleChooseItem
import tj.somon.somontj.model.advert.StringValue

class AdListSelectionView(context: Context) : FrameLayout(context) {
    private lateinit var binding: AdListSelectionViewBinding
    private val singleAdapter = GroupieAdapter()
    private val multipleAdapter = GroupieAdapter()

    init {
        init()
    }

    fun init() {
        binding = AdListSelectionViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.apply {
            // Turning off nested scrolling stops the list from sending its own nested scroll
            // events to a scrolling parent.
            rvFeature.isNestedScrollingEnabled = false
        }
    }

    fun bindSingleSelection(description: AdAttributeDescription,
                            items: List<StringValue>,
                            onItemClick: (String, StringValue) -> Unit) {
        binding.tvFeatureHeader.setText(description.verboseName)
        binding.rvFeature.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = singleAdapter
        }
        // The attribute name is the key passed back with each click, so the listener can tell
        // which attribute the chosen value belongs to.
        val key = description.name
        // update diffs against the adapter's current groups, so rebinding replaces the old choices
        // instead of appending to them.
        singleAdapter.update(buildSingleChoiceItems(key, items, onItemClick))
    }

    /**
     * Builds one FeatureSingleChooseItem per value, in input order; an empty list yields no rows.
     */
    private fun buildSingleChoiceItems(key: String, items: List<StringValue>, onItemClick: (String, StringValue) -> Unit): List<Group> {
        val choices = mutableListOf<Group>()
        items.forEach {
            choices.add(FeatureSingleChooseItem(key, it, onItemClick))
        }
        return choices
    }

    fun bindMultiSelection(description: AdAttributeDescription,
                           items: List<StringValue>,
                           onItemClick: (String, StringValue, Boolean) -> Unit) {
        binding.tvFeatureHeader.setText(description.verboseName)
        binding.rvFeature.adapter = multipleAdapter
        // Multi-select uses a single column, unlike the two-column grid used for single choice.
        binding.rvFeature.layoutManager = LinearLayoutManager(context)
        val key = description.name
        multipleAdapter.update(buildMultipleChoiceItems(key, items, onItemClick))
    }

    /**
     * Works like the single-choice builder, but the click callback also carries a Boolean for the
     * item.
     */
    private fun buildMultipleChoiceItems(key: String,
                                         items: List<StringValue>,
                                         onItemClick: (String, StringValue, Boolean) -> Unit): List<Group> {
        val choices = mutableListOf<Group>()
        items.forEach {
            choices.add(FeatureMultipleChooseItem(key, it, onItemClick))
        }
        return choices
    }

    companion object
}
