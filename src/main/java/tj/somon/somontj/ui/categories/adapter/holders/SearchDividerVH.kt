/*
 * Wraps an inflated divider view that carries no data, so the adapter never binds it.
 */
package tj.somon.somontj.ui.categories.adapter.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

@Deprecated("")
class SearchDividerVH(
    private val containerView: View
) : RecyclerView.ViewHolder(containerView)
