package tj.somon.somontj.ui.categories.adapter.holders.loading

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import tj.somon.somontj.presentation.categoies.LiteCategory

/**
 * Placeholder rubric chip while the rubrics load; the item (id -999) carries nothing to show.
 */
internal class LoadingLiteCategoryVH(contentView: View) : RecyclerView.ViewHolder(contentView) {

    /** The placeholder's root is a shimmer, which runs while the row is shown. */
    fun bind(@Suppress("UNUSED_PARAMETER") liteCategory: LiteCategory) {
        (itemView as ShimmerFrameLayout).startShimmer()
    }
}
