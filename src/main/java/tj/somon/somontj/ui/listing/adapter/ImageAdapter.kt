/*
 * Shows a list of image URL strings as rounded, center-cropped thumbnails with a crossfade and
 * loading or error placeholders. A tap passes the tapped URL to a settable listener. The Glide
 * request manager is created when the adapter attaches to its RecyclerView, so binding depends on
 * that attach having happened. Diffing treats each URL string as both its identity and its
 * content.
 */
package tj.somon.somontj.ui.listing.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemImageBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.interactor.setSingleOnClickListener

class ImageAdapter : ListAdapter<String, RecyclerView.ViewHolder>(ImageDiffUtilsCallback()) {
    /**
     * Assigned in onAttachedToRecyclerView. A bind before attach would hit an uninitialized
     * lateinit and throw.
     */
    private lateinit var glideSyverix: GlideSyverix
    private var imageClickListener: ((String) -> Unit)? = null

    /**
     * Passing null clears the listener, after which taps are ignored.
     */
    fun setImageClickListener(imageClickListener: ((String) -> Unit)?) {
        this.imageClickListener = imageClickListener
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        glideSyverix = GlideSyverix.with(recyclerView.context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_image, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ImageViewHolder).binding
        val url = getItem(position)

        // The corner radius is read in pixels from the image's own resources.
        val corner =
            binding.image.resources.getDimensionPixelSize(R.dimen.size_2x)

        // CenterCrop runs before RoundedCorners, so the corners are cut from the already-cropped
        // image. The placeholder shows while loading, and the error drawable shows if the load
        // fails.
        glideSyverix
            .load(url)
            .transform(CenterCrop(), RoundedCorners(corner))
            .transition(DrawableTransitionOptions.withCrossFade())
            .error(R.drawable.photo_error_placeholder)
            .fallback(R.drawable.photo_error_placeholder)
            .placeholder(R.drawable.photo_placeholder)
            .into(binding.image)

        // The lambda captures this position's URL, so a tap reports the image that was bound.
        holder.binding.image.setSingleOnClickListener {
            imageClickListener?.invoke(url)
        }
    }

    /**
     * The id is derived from the URL's hash, so two equal URLs in the list get the same id.
     */
    override fun getItemId(position: Int): Long = getItem(position).hashCode().toLong()

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemImageBinding.bind(itemView)
    }

    /**
     * Because identity and content are both plain string equality, a changed URL diffs as a
     * removal plus an insertion, never as an update.
     */
    class ImageDiffUtilsCallback : DiffUtil.ItemCallback<String>() {

        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
}
