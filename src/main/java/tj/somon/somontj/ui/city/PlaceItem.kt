/*
 * Shows one place row in a FastAdapter list. The chained with* setters fill the name, the subitem
 * flag and the selected icon before the row is bound. bindView picks the right-side icon and the
 * background from the subitem flag and the selection. unbindView resets the row so a recycled view
 * holder shows nothing from its last place. Equality and hash extend the base item's with the
 * name.
 */
package tj.somon.somontj.ui.city

import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.commons.utils.FastAdapterUIUtils
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.materialize.holder.ImageHolder
import com.mikepenz.materialize.holder.StringHolder
import net.syverix.jacars.R
import tj.somon.somontj.databinding.PlaceItemBinding

internal class PlaceItem(val placeId: Int) : AbstractItem<PlaceItem, PlaceItem.ViewHolder>() {

    private var mHasSubitems: Boolean = false
    var name: StringHolder? = null
        private set
    private var selectedIcon: ImageHolder? = null
    /**
     * The chevron shows that a row opens further places and not a final choice.
     */
    private val mHasSubitemIcon: ImageHolder = ImageHolder(R.drawable.ic_chevron_right)
    private var isArrow: Boolean = false

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)

        //bind the name of the place
        name?.applyTo(holder.binding.tvName)

        //show the next icon
        if (!mHasSubitems && !isArrow) {
            // A leaf row shows the selected icon only while selected; otherwise the icon is hidden
            // but keeps its space. For example, an unselected leaf gets an invisible icon, while a
            // row with subitems always shows the chevron.
            if (isSelected) {
                ImageHolder.applyToOrSetInvisible(selectedIcon, holder.binding.ivIcon)
            } else {
                ImageHolder.applyToOrSetInvisible(null, holder.binding.ivIcon)
            }
        } else {
            ImageHolder.applyToOrSetInvisible(mHasSubitemIcon, holder.binding.ivIcon)
        }

        //get the context
        val ctx = holder.itemView.context
        //get the correct color for the background
        if (isSelected) holder.itemView.setBackgroundColor(
            ContextCompat.getColor(
                ctx,
                R.color.background_secondary
            )
        ) else {
            // Unselected rows get the theme's selectable background, so a touch still gives
            // feedback. Selected rows get a flat secondary colour instead.
            holder.itemView.setBackgroundResource(FastAdapterUIUtils.getSelectableBackground(ctx))
        }
    }

    /**
     * Recycled holders are reset here to an empty name, a hidden icon and the selectable
     * background.
     */
    override fun unbindView(holder: ViewHolder) {
        holder.binding.tvName.text = null
        holder.binding.ivIcon.visibility = View.INVISIBLE
        holder.itemView.setBackgroundResource(FastAdapterUIUtils.getSelectableBackground(holder.itemView.context))
    }

    override fun getType(): Int = R.id.place_item_id

    override fun getLayoutRes(): Int = R.layout.place_item

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is compared exactly, so an instance of a subclass never equals a PlaceItem.
        if (other == null || PlaceItem::class.java != other.javaClass) return false
        if (!super.equals(other)) return false

        val item = other as PlaceItem

        // The name is the only field added to the base comparison. Subitem and icon settings do
        // not affect equality.
        if (name != item.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // This mixes the name in with the usual 31 multiplier, so it stays consistent with equals.
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    /**
     * Even a null argument creates a holder, so name is no longer null after this call.
     */
    fun withName(name: String?): PlaceItem {
        this.name = StringHolder(name)
        return this
    }

    fun withHasSubitems(aHasSubitems: Boolean): PlaceItem {
        this.mHasSubitems = aHasSubitems
        return this
    }

    fun withSelectedIcon(@DrawableRes iconRes: Int): PlaceItem {
        this.selectedIcon = ImageHolder(iconRes)
        return this
    }

    fun hasSubitems(): Boolean {
        return this.mHasSubitems
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The binding is made once for each holder and reused every time the holder is bound.
         */
        val binding: PlaceItemBinding = PlaceItemBinding.bind(view)
    }
}
