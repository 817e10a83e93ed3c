package tj.somon.somontj.ui.categories.adapter.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Blank spacer row; it shows nothing and binds nothing.
 */
internal class EmptySpaceVH(contentView: View) : RecyclerView.ViewHolder(contentView)
