/*
 * Inflates an advert card layout into this FrameLayout and fills it from a LiteAd through the
 * shared bindAdCard extension. That extension sets the title, price and thumbnail and sends taps
 * to a lambda. The card's lambda reads listingUICallback when the tap happens, so a callback set
 * after bind is still used.
 */
package tj.somon.somontj.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.util.ViewPreloadSizeProvider

import net.syverix.jacars.R

import tj.somon.somontj.databinding.LayoutAdItemCardBinding
import tj.somon.somontj.extension.convertToPriceConversation
import tj.somon.somontj.helper.GlideSyverix
import tj.somon.somontj.model.LiteAd
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.ui.listing.ListingUICallback

class LiteAdCardView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private lateinit var binding: LayoutAdItemCardBinding

    var listingUICallback: ListingUICallback? = null

    var requestBuilder: RequestBuilder<Drawable>? = null

    var preloadSizeProvider: ViewPreloadSizeProvider<String>? = null

    init {
        init()
    }

    private fun getPreloadProvider(): ViewPreloadSizeProvider<String> {
        // When no provider was set, this returns a new one on each call and never stores it.
        return preloadSizeProvider ?: ViewPreloadSizeProvider()
    }

    private fun init() {
        // attachToRoot is true, so the card layout becomes this view's child. The constructor runs
        // this, so binding is ready before any call to bind.
        binding = LayoutAdItemCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Shows the advert's title, price and thumbnail; a tap goes to listingUICallback.
     */
    fun bind(liteAd: LiteAd) = with(binding) {
        bindAdCard(liteAd, tvTitle, tvPrice, ivThumbnail) { listingUICallback?.onItemClicked(liteAd) }
    }
}

/**
 * Fills an advert card (LiteAdCardView, GalleryAdCardView): the title, the price and the
 * thumbnail; a tap runs onClick.
 */
internal fun View.bindAdCard(liteAd: LiteAd, title: TextView, price: TextView, thumbnail: ImageView, onClick: () -> Unit) {
    setSingleOnClickListener { onClick() }
    // A null title shows as empty text, and trimming turns " Car " into "Car".
    title.text = (liteAd.title ?: "").trim()
    // A null price shows the call-for-price text.
    price.text = liteAd.price?.convertToPriceConversation(context, liteAd.currencyId)
        ?: resources.getString(R.string.call_for_price)
    // The thumbnail is loaded from thumbUrl through GlideSyverix.
    GlideSyverix.with(context).load(liteAd.thumbUrl).into(thumbnail)
}
