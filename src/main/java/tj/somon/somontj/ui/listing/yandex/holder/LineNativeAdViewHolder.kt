/*
 * Plain RecyclerView holder that only wraps a native ad row.
 */
package tj.somon.somontj.ui.listing.yandex.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LineNativeAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
