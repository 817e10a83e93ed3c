/*
 * Shows one visible attribute as a Groupie item. Each bind looks up the attribute's icon among
 * AppSettings.featureIcons() by id, then shows the value with its measure unit and loads the icon
 * through the Glide wrapper when a URL is found. It also sets the separator text unless the item
 * was built as the last one.
 */
package tj.somon.somontj.ui.listing.adapter

import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemFeatureAttributeBinding
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.AttributeVisible
import tj.somon.somontj.utils.AppSettings

class AttributeItem(
    private val glideSyverix: GlideSyverix,
    private val attribute: AttributeVisible,
    private val isLast: Boolean,
) : BindableItem<ItemFeatureAttributeBinding>() {

    override fun bind(viewBinding: ItemFeatureAttributeBinding, position: Int) {
        // Takes the first icon whose id is non-null and equal to attribute.iconId, so a null
        // iconId on the attribute never matches an icon that also has a null id.
        val icon = AppSettings.featureIcons().find {
            val iconId = it.id
            iconId != null && iconId == attribute.iconId
        }
        var urlImage = icon?.iconUrl
        if (urlImage == null) {
            urlImage = ""
        }

        viewBinding.imageAttribute.isVisible = urlImage.isNotEmpty()
        viewBinding.textAttributeName.setText((attribute.value + " " + attribute.measureUnit).trim())

        // Clearing first cancels any earlier load on this recycled view, so an item without an
        // icon does not show another item's image.
        glideSyverix.clear(viewBinding.imageAttribute)
        if (urlImage.isNotEmpty()) {
            glideSyverix
                .load(urlImage)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewBinding.imageAttribute)
        }

        // isLast comes from the caller, and it leaves no separator after the final attribute.
        viewBinding.textSplitter.text = if (isLast) "" else attribute.splitter
    }

    override fun getLayout(): Int {
        return R.layout.item_feature_attribute
    }

    override fun initializeViewBinding(view: View): ItemFeatureAttributeBinding {
        return ItemFeatureAttributeBinding.bind(view)
    }
}
