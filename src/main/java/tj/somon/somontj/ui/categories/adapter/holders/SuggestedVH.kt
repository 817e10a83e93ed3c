/*
 * Shows one suggested-search row that pairs a typed query with a Suggested target. bind makes a
 * click on the row pass both values to the adapter's callback. It hides the query text when the
 * query is empty and builds the suggestion line from the suggested_in string with the suggested
 * name.
 */
package tj.somon.somontj.ui.categories.adapter.holders

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import net.syverix.jacars.R
import tj.somon.somontj.databinding.LayoutSuggestItemBinding
import tj.somon.somontj.model.Suggested
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.ui.categories.model.SuggestedItem

@Deprecated("")
class SuggestedVH(
    private val containerView: View,
    private val onSuggestedClick: (String, Suggested) -> Unit
) : RecyclerView.ViewHolder(containerView) {

    private var binding = LayoutSuggestItemBinding.bind(containerView)

    fun bind(item: SuggestedItem) {
        binding.root.setSingleOnClickListener { onSuggestedClick(item.query, item.suggested) }
        // Visibility is set both ways on every bind, so a recycled row whose query was hidden
        // shows its text again for a non-empty query.
        binding.textQuery.isVisible = item.query.isNotEmpty()
        binding.textQuery.text = item.query
        binding.textSuggest.text = binding.root.context
            .getString(R.string.suggested_in, item.suggested.name)
    }
}
