/*
 * Fills one saved-search row from a SavedSearchModel and wires its clicks to a
 * SavedSearchListener. bind works through the model's verboseTitles and sends three known keys to
 * their own views. All other entries are joined into one multi-line description. It then sets the
 * counts and the notification switch, and attaches listeners last.
 */
package tj.somon.somontj.ui.favorites.search.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.syverix.jacars.R
import tj.somon.somontj.databinding.SavedSearchItemBinding
import tj.somon.somontj.domain.favorites.searches.SavedSearchModel
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class SavedSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = SavedSearchItemBinding.bind(itemView)

    fun bind(model: SavedSearchModel, listener: SavedSearchListener) {
        val context = binding.root.context

        // Held views are reused, so the previous model's switch listener is removed first. Without
        // this, setting isChecked below would call onUnSubscribeClicked for the old model.
        binding.swNotification.setOnCheckedChangeListener(null)

        val titleBuilder = StringBuilder()
        binding.tvAuthor.visibility = View.GONE
        binding.textLocation.visibility = View.GONE
        binding.tvWords.visibility = View.GONE

        // Keys "user_pk", "lat" and "rubric" fill their own views. Every other entry becomes a
        // description line such as "price: 100, 200", using joinToString's ", " separator.
        model.verboseTitles.entries.forEachIndexed { i, entry ->
            when (entry.key) {
                "user_pk" -> {
                    binding.tvAuthor.text = entry.value.values.joinToString()
                    binding.tvAuthor.visibility = if (entry.value.values.isNotEmpty()) View.VISIBLE else View.GONE
                }
                "lat" -> {
                    // Only the first value is shown for the location.
                    binding.textLocation.visibility = if (entry.value.values.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.textLocation.text = entry.value.values.firstOrNull()
                }
                "rubric" -> {
                    binding.tvWords.text = entry.value.values.joinToString()
                    binding.tvWords.visibility = if (entry.value.values.isNotEmpty()) View.VISIBLE else View.GONE
                }
                else -> {
                    // The index counts all entries, special keys included. So when the last entry
                    // is a special key, a trailing newline is left behind.
                    titleBuilder.append(entry.value.title).append(": ").append(entry.value.values.joinToString())
                        .also { if (model.verboseTitles.entries.size - 1 != i) titleBuilder.append("\n") else "" }
                }
            }
        }

        binding.textDescription.visibility =
            if (titleBuilder.isNotEmpty()) View.VISIBLE else View.GONE
        // trim removes that trailing newline.
        binding.textDescription.text = titleBuilder.trim()

        // totalAvertCount chooses the plural form and is also formatted into it.
        binding.tvShowResult.text =
            context.resources.getQuantityString(R.plurals.adsCount, model.totalAvertCount, model.totalAvertCount)

        binding.textNewCount.visibility =
            if (model.newCount > 0) View.VISIBLE else View.GONE
        binding.textNewCount.text =
            "+ ${model.newCount}"

        binding.swNotification.isChecked =
            model.isPushActive

        binding.root.setSingleOnClickListener {
            listener.onShowAdsClicked(model)
        }

        binding.ibRemove.setSingleOnClickListener {
            listener.onDeleteSavedSearchClicked(model.id)
        }

        // Any toggle, on or off, reports the model as bound.
        binding.swNotification.setOnCheckedChangeListener { _, _ ->
            listener.onUnSubscribeClicked(model)
        }
    }
}
