/*
 * Shows a fixed carousel of five image pages, each loaded with Glide from a resource array and
 * cropped with rounded corners. instantiateItem inflates each page straight into the pager
 * container and returns its root view as the page key. isViewFromObject then matches that key by
 * equality, and destroyItem removes it.
 */
package tj.somon.somontj.ui.detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import net.syverix.jacars.R
import tj.somon.somontj.databinding.LayoutCarCheckBuyImageBinding
import tj.somon.somontj.helper.GlideSyverix

internal class ImageSliderAdapter : PagerAdapter() {
    override fun isViewFromObject(view: View, any: Any) = view == any

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Passing true attaches the layout to the container here, so the removeView in destroyItem
        // is all the cleanup a page needs.
        val binding = LayoutCarCheckBuyImageBinding.inflate(LayoutInflater.from(container.context), container, true)

        // The drawable is picked by page index, and an index past the array's end yields the -1
        // default.
        val ob = container.context.resources.obtainTypedArray(R.array.car_check_carousel_imgs)
        GlideSyverix.with(binding.image)
            .load(ob.getResourceId(position, -1))
            .transform(
                CenterCrop(),
                RoundedCorners(container.context.resources.getDimensionPixelSize(R.dimen.size_5dp))
            )
            .into(binding.image)
        // The array is recycled only after getResourceId has read from it.
        ob.recycle()
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount() = 5
}
