package tj.somon.somontj.ui.favorites.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import net.syverix.jacars.R
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel

/**
 * The saved searches list: one [SavedSearchViewHolder] row per search, diffed by
 * [SavedSearchDIffCallback], with the row's clicks going to [listener].
 */
class SavedSearchAdapter(
    private val listener: SavedSearchListener
) : ListAdapter<SavedSearchModel, SavedSearchViewHolder>(SavedSearchDIffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedSearchViewHolder =
        SavedSearchViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.saved_search_item, parent, false)
        )

    override fun onBindViewHolder(holder: SavedSearchViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }
}
