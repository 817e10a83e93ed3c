/*
 * Renders one ad card inside a gallery carousel: thumbnail, price, a struck-through start price,
 * title and a verification icon. It keeps no state besides the ad, and the card's id comes from
 * the ad id.
 */
package tj.somon.somontj.ui.listing.adapter

import android.graphics.Paint
import android.view.View
import androidx.core.view.isVisible
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.ItemGalleryBinding
import tj.somon.somontj.extension.convertToPriceConversation
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.util.CustomFormats
import java.math.BigDecimal

class GalleryItem(val liteAd: LiteAd) : BindableItem<ItemGalleryBinding>() {

    override fun bind(binding: ItemGalleryBinding, position: Int) {
        val context = binding.root.context

        binding.apply {
            ivThumbnail.setImageURI(liteAd.thumbUrl)

            val price = liteAd.price
            // A positive price is shown converted, with the "from" prefix when isFromPrice. A
            // null, zero or negative price falls back to liteAd.priceText.
            val priceText = if (price != null && price > BigDecimal.ZERO) {
                val from = (if (liteAd.isFromPrice) root.resources.getString(R.string.from) + " " else "")
                from + price.convertToPriceConversation(context, liteAd.currencyId)
            } else liteAd.priceText
            tvPrice.text = priceText
            // Text is set whenever startPrice is non-null, but the view is shown only when
            // startPrice is above zero.
            tvOldPrice.text = liteAd.startPrice?.let { CustomFormats.formatPriceWithConversion(context, it.toDouble()) }
            // OR-ing the flag is idempotent, so binding the same view many times keeps a single
            // strike-through.
            tvOldPrice.paintFlags = tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            tvOldPrice.isVisible = liteAd.startPrice?.let { it > BigDecimal.ZERO } ?: false
            // The title gets 2 lines whenever startPrice is non-null, including zero where the old
            // price stays hidden, and 3 lines otherwise.
            tvTitle.maxLines = if (liteAd.startPrice != null) 2 else 3
            tvTitle.text = liteAd.title

            emongoliaIcon.isVisible = liteAd.user?.emongolia?.isEmongoliaVerify == true
        }
    }

    override fun initializeViewBinding(view: View): ItemGalleryBinding = ItemGalleryBinding.bind(view)

    override fun getId(): Long = liteAd.id.toLong()

    override fun getLayout(): Int = R.layout.item_gallery
}
