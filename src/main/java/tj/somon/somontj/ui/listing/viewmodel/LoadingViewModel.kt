/*
 * Placeholder row shown while ads load, inflating the premium shimmer layout with an empty holder;
 * its own view type keeps its holders apart from real ad rows.
 */
package tj.somon.somontj.ui.listing.viewmodel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import tj.somon.somontj.R

class LoadingViewModel : AbstractItem<PremiumLiteAdViewModel, LoadingViewModel.ViewHolder>() {
    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    }

    override fun getLayoutRes(): Int = R.layout.layout_premium_ad_item_shimmer

    override fun getType(): Int = R.id.list_premium_ad_item_shimmer_id
}
