/*
 * Frame layout that inflates its photo-component layout into itself and lets callers set the title
 * from a string resource id. An optional drawable resource id can be shown above that title.
 */
package tj.somon.somontj.view.util

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import tj.somon.somontj.databinding.EditComponentPhotoViewBinding

class AddMediaView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var binding: EditComponentPhotoViewBinding? = null

    init {
        init()
    }

    private fun init() {
        val layoutInflater = LayoutInflater.from(context)
        binding = EditComponentPhotoViewBinding.inflate(layoutInflater, this, true)
    }

    fun bind(title: Int) {
        binding?.tvTitle?.setText(title)
    }

    fun bind(title: Int, icon: Int) {
        binding?.tvTitle?.setText(title)
        // The four arguments are left, top, right and bottom drawable ids, and 0 means no
        // drawable, so only the top slot gets the icon and any other compound drawables are
        // cleared.
        binding?.tvTitle?.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
    }
}
