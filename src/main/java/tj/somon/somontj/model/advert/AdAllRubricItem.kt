/*
 * Shows an ad type's title in a FastAdapter list row using the item_all_rubric layout. The adapter
 * wraps the inflated view in the nested ViewHolder, and bindView writes the title into its
 * binding.
 */
package tj.somon.somontj.model.advert

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.items.AbstractItem

import net.syverix.jacars.R

import tj.somon.somontj.databinding.ItemAllRubricBinding

class AdAllRubricItem(
    private val adType: AdType
) : AbstractItem<AdAllRubricItem.ViewHolder>() {

    override fun getLayoutRes() = R.layout.item_all_rubric

    /**
     * FastAdapter uses this id to tell item kinds apart when it creates and reuses view holders.
     */
    override fun getType() = R.id.ad_all_rubric_item_id

    override fun getViewHolder(v: View) = ViewHolder(v)

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.binding.tvRubric.setText(adType.title)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemAllRubricBinding = ItemAllRubricBinding.bind(itemView)
    }
}
