package tj.somon.somontj.ui.categories.adapter.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Closing row of the main screen; a tap opens the listing of all adverts.
 */
internal class ShowAllAdsVH(
    contentView: View,
    onShowAllAdsClick: () -> Unit
) : RecyclerView.ViewHolder(contentView) {

    init {
        itemView.setOnClickListener { onShowAllAdsClick() }
    }
}
