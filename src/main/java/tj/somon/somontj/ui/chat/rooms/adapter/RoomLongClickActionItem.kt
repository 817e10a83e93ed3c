package tj.somon.somontj.ui.chat.rooms.adapter

import android.view.View
import androidx.annotation.StringRes
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.RoomLongClickActionItemBinding
import tj.somon.somontj.model.interactor.setSingleOnClickListener

/**
 * One action row; title is a string resource, iconRes a drawable shown at the start edge.
 */
class RoomLongClickActionItem(
    private val iconRes: Int,
    @StringRes
    private val title: Int,
    private val clickAction: () -> Unit,
) : BindableItem<RoomLongClickActionItemBinding>() {
    override fun bind(
        binding: RoomLongClickActionItemBinding,
        position: Int
    ) {
        // Runs on every rebind, replacing the previous click listener.
        binding.root.setSingleOnClickListener { clickAction() }
        binding.textTitle.apply {
            setText(title)
            // The relative start side follows layout direction, so in RTL the icon sits on the
            // right. Zeros leave the other sides empty.
            setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
        }
    }

    override fun initializeViewBinding(view: View): RoomLongClickActionItemBinding {
        return RoomLongClickActionItemBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.room_long_click_action_item
    }

}
