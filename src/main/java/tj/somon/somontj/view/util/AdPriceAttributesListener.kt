/*
 * Callback that reports a price attribute type being checked or unchecked.
 */
package tj.somon.somontj.view.util

import tj.somon.somontj.model.PriceAttributeType

interface AdPriceAttributesListener {

    fun priceAttributeChanged(
        type: PriceAttributeType,
        isChecked: Boolean
    )
}
