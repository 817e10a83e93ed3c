/*
 * A RecyclerView ListAdapter that renders a list of AttributeVisible the same way AttributeItem
 * does, with DiffUtil working out the changes when a new list is submitted. The Glide wrapper is
 * created only when the adapter attaches to a RecyclerView, so binding with an icon depends on
 * that attach having happened. The separator is blank for the final position and for any item
 * whose text is empty.
 */
package tj.somon.somontj.ui.listing.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemFeatureAttributeBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.AttributeVisible
import tj.somon.somontj.utils.AppSettings

class AttributesVisibleAdapter :
    ListAdapter<AttributeVisible, RecyclerView.ViewHolder>(AttributesDiffUtilsCallback()) {

    /**
     * Set in onAttachedToRecyclerView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var glideSyverix: GlideSyverix

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        glideSyverix = GlideSyverix.with(recyclerView.context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_feature_attribute, parent, false)
        return AttributesVisibleViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates AttributesVisibleViewHolder.
        val binding = (holder as AttributesVisibleViewHolder).binding
        val attribute = getItem(position)

        val icon = AppSettings.featureIcons().find {
            val iconId = it.id
            iconId != null && iconId == attribute.iconId
        }
        var urlImage = icon?.iconUrl
        if (urlImage == null) {
            urlImage = ""
        }

        binding.imageAttribute.isVisible = urlImage.isNotEmpty()
        if (urlImage.isEmpty()) {
            binding.imageAttribute.isVisible = false
            // trim drops the joining space when measureUnit is empty, as in AttributeItem.
            binding.textAttributeName.text = (attribute.value + " " + attribute.measureUnit).trim()
        } else {
            binding.imageAttribute.isVisible = true
            binding.textAttributeName.text = (attribute.value + " " + attribute.measureUnit).trim()

            // Cancels any pending load from an earlier bind of this recycled holder before the new
            // URL is loaded into it.
            glideSyverix.clear(binding.imageAttribute)
            glideSyverix
                    .load(urlImage)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.imageAttribute)
        }

        // Example: with three items, position 2 gets "". An item whose value and measureUnit are
        // both empty trims to "", so it gets no separator either.
        binding.textSplitter.text = when {
            position == itemCount - 1 -> ""
            binding.textAttributeName.text.isEmpty() -> ""
            else -> attribute.splitter
        }
    }

    class AttributesVisibleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemFeatureAttributeBinding.bind(itemView)
    }

    /**
     * Both callbacks compare the same four fields. A change to any of them makes DiffUtil treat
     * the row as removed and inserted, never as changed in place.
     */
    class AttributesDiffUtilsCallback : DiffUtil.ItemCallback<AttributeVisible>() {
        override fun areItemsTheSame(oldItem: AttributeVisible, newItem: AttributeVisible): Boolean {
            return oldItem.value == newItem.value && oldItem.measureUnit == newItem.measureUnit &&
                    oldItem.iconId == newItem.iconId && oldItem.splitter == newItem.splitter
        }

        override fun areContentsTheSame(oldItem: AttributeVisible, newItem: AttributeVisible): Boolean {
            return oldItem.value == newItem.value && oldItem.measureUnit == newItem.measureUnit &&
                    oldItem.iconId == newItem.iconId && oldItem.splitter == newItem.splitter
        }
    }
}
