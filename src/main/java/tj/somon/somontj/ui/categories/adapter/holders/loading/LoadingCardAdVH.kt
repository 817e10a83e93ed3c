package tj.somon.somontj.ui.categories.adapter.holders.loading

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Placeholder advert card while the main screen loads.
 */
internal class LoadingCardAdVH(contentView: View) : RecyclerView.ViewHolder(contentView) {

    /** The placeholder's root is a shimmer, which runs while the row is shown. */
    fun bind() {
        (itemView as ShimmerFrameLayout).startShimmer()
    }
}
