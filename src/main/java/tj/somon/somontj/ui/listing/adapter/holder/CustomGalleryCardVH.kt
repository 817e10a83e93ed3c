package tj.somon.somontj.ui.listing.adapter.holder

import androidx.recyclerview.widget.RecyclerView

/**
 * Evaluating null!! throws, so no instance can be built.
 */
class CustomGalleryCardVH protected constructor() : RecyclerView.ViewHolder(null!!)
