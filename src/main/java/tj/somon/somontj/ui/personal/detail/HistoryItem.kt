/*
 * Renders one HistoryLog as a FastAdapter row. withLog stores the log, and bindView fills the date
 * and moderator line, the action, and an optional linkified text block. unbindView clears the
 * texts so a recycled holder shows no stale values.
 */
package tj.somon.somontj.ui.personal.detail

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.items.AbstractItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.HistoryItemBinding
import tj.somon.somontj.domain.entity.HistoryLog
import tj.somon.somontj.utils.Views

class HistoryItem : AbstractItem<HistoryItem, HistoryItem.ViewHolder>() {

    /**
     * Null until withLog is called, in which case the date line renders the literal text null.
     */
    private var mHistoryLog: HistoryLog? = null

    override fun getLayoutRes(): Int = R.layout.history_item

    override fun getType(): Int = R.id.history_ad_item_id

    override fun bindView(holder: ViewHolder, payloads: MutableList<Any>) {
        super.bindView(holder, payloads)
        // For example, created "12.03 10:00" with moderator "mod1" gives "12.03 10:00, mod1". With
        // an empty moderator it gives just "12.03 10:00".
        holder.binding.tvDateTime
            .text = (mHistoryLog?.created +
                if (TextUtils.isEmpty(mHistoryLog?.moderator)) "" else ", ${mHistoryLog?.moderator}")
        holder.binding.tvAction.text = mHistoryLog?.action
        val text = mHistoryLog?.text
        // Visibility is set on both branches because holders are recycled, and a holder hidden for
        // an earlier empty log must be shown again.
        if (!TextUtils.isEmpty(text)) {
            holder.binding.tvText.visibility = View.VISIBLE
            holder.binding.tvText.text = text
            // Turns URLs in the text into clickable spans coloured with urlspan_color.
            Views.linkify(holder.binding.tvText, true,
                ContextCompat.getColor(holder.itemView.context, R.color.urlspan_color))
        } else {
            holder.binding.tvText.visibility = View.GONE
        }
    }

    override fun unbindView(holder: ViewHolder) {
        super.unbindView(holder)
        holder.binding.tvDateTime.text = null
        holder.binding.tvAction.text = null
        holder.binding.tvText.text = null
    }

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    /**
     * Returns the same item so creation and setup can be chained.
     */
    fun withLog(aLog: HistoryLog): HistoryItem {
        mHistoryLog = aLog
        return this
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: HistoryItemBinding = HistoryItemBinding.bind(itemView)
    }
}
