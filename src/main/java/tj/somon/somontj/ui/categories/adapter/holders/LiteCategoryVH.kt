package tj.somon.somontj.ui.categories.adapter.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import tj.somon.somontj.databinding.LiteCategoryItemBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.presentation.categoies.LiteCategory

/**
 * A rubric chip of the main screen: its icon (from the server's image, else the local one) and
 * name; a tap opens the rubric's listing.
 */
internal class LiteCategoryVH(
    contentView: View,
    private val onCategoryClick: (LiteCategory) -> Unit
) : RecyclerView.ViewHolder(contentView) {

    private val binding = LiteCategoryItemBinding.bind(contentView)

    fun bind(liteCategory: LiteCategory) {
        binding.textTitle.text = liteCategory.name
        val imageUrl = liteCategory.imageUrl
        if (imageUrl.isNullOrEmpty()) {
            GlideSyverix.with(binding.imageIcon).clear(binding.imageIcon)
            binding.imageIcon.setImageResource(liteCategory.imageRes ?: 0)
        } else {
            GlideSyverix.with(binding.imageIcon).load(imageUrl).into(binding.imageIcon)
        }
        binding.root.setSingleOnClickListener { onCategoryClick(liteCategory) }
    }
}
