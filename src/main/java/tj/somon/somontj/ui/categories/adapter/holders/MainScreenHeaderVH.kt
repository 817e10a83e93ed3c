package tj.somon.somontj.ui.categories.adapter.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import tj.somon.somontj.databinding.MainScreenHeaderItemBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.ui.categories.model.MainScreenHeaderItem

/**
 * Section title of the main screen. The title of a strip with a link (a recommendation or a custom
 * gallery) opens that link's listing through onGalleryClick(title, url).
 */
internal class MainScreenHeaderVH(
    contentView: View,
    private val onGalleryClick: (String, String) -> Unit
) : RecyclerView.ViewHolder(contentView) {

    private val binding = MainScreenHeaderItemBinding.bind(contentView)

    fun bind(item: MainScreenHeaderItem) {
        binding.textTitle.text = item.title
        val url = item.url
        // A recycled header that showed a strip's title must not keep its link.
        if (url != null) {
            binding.root.setSingleOnClickListener { onGalleryClick(item.title, url) }
        } else {
            binding.root.setOnClickListener(null)
        }
    }
}
