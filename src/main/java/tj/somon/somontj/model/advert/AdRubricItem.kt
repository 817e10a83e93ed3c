/*
 * Shows an ad type's title in a FastAdapter list row built from item_rubric. Its adType is public,
 * so code that handles a selected item can read it back.
 */
package tj.somon.somontj.model.advert

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.items.AbstractItem

import net.syverix.jacars.R

import tj.somon.somontj.databinding.ItemRubricBinding

class AdRubricItem(
    val adType: AdType
) : AbstractItem<AdRubricItem.ViewHolder>() {

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.binding.tvRubric.setText(adType.title)
    }

    override fun getViewHolder(v: View) = ViewHolder(v)

    override fun getLayoutRes(): Int = R.layout.item_rubric

    /**
     * This id keeps these rows apart from items of other types when FastAdapter reuses holders.
     */
    override fun getType(): Int = R.id.ad_rubric_item_id

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemRubricBinding = ItemRubricBinding.bind(itemView)
    }
}
