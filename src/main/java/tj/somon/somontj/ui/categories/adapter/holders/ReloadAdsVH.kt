package tj.somon.somontj.ui.categories.adapter.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Closing row of the offline main screen; a tap loads the screen again.
 */
internal class ReloadAdsVH(
    contentView: View,
    onReloadAdsClick: () -> Unit
) : RecyclerView.ViewHolder(contentView) {

    init {
        itemView.setOnClickListener { onReloadAdsClick() }
    }
}
