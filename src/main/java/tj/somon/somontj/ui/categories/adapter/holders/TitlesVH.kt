/*
 * Shows one title row. bind puts the title string into its text view and makes a row click pass
 * that same string to the adapter's callback.
 */
package tj.somon.somontj.ui.categories.adapter.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tj.somon.somontj.databinding.LayoutTitlesItemBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.ui.categories.model.TitlesItem

@Deprecated("")
class TitlesVH(
    private val containerView: View,
    private val onTitlesClick: (title: String) -> Unit
) : RecyclerView.ViewHolder(containerView) {

    private var binding = LayoutTitlesItemBinding.bind(containerView)

    fun bind(item: TitlesItem) {
        binding.root.setSingleOnClickListener { onTitlesClick(item.title) }
        binding.textTitles.text = item.title
    }
}
