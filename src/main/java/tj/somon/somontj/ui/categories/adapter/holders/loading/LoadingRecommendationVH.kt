package tj.somon.somontj.ui.categories.adapter.holders.loading

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Placeholder card of a strip while its adverts load; the adapters do not bind it.
 */
internal class LoadingRecommendationVH(contentView: View) : RecyclerView.ViewHolder(contentView) {

    init {
        (itemView as ShimmerFrameLayout).startShimmer()
    }
}
