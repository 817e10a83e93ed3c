/*
 * Custom frame layout that inflates its feature binding into itself and shows an icon, loaded from
 * a URI string, beside a text value set through bind.
 */
package com.syverix.coreui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import tj.somon.somontj.databinding.ItemListingFeatureBinding

class FeatureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this with attachToParent true makes the inflated views children of this layout, so
     * no addView call is needed.
     */
    private val binding: ItemListingFeatureBinding =
        ItemListingFeatureBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(iconUrl: String?, value: String) = with(binding) {
        iconImage.setImageURI(iconUrl)
        textValue.text = value
    }
}
