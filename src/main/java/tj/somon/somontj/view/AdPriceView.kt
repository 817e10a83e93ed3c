/*
 * Edits an ad's price through a numeric single-line field plus a row of price attribute toggles,
 * with validation errors read from a JSON object. bind fills the field and stores the full
 * attribute list. It also sends every text change and every toggle to an optional
 * IPriceTextChangedListener. Toggling Free passes along the current price text as well, and
 * narrows the visible toggles to Free and From until Free is unchecked. disableActivePrice lets
 * the host switch the field off and empty it.
 */
package tj.somon.somontj.view

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import org.json.JSONObject
import tj.somon.somontj.databinding.AdPriceViewBinding
import tj.somon.somontj.model.PriceAttributeType
import tj.somon.somontj.model.advert.Price
import tj.somon.somontj.utils.Views
import tj.somon.somontj.view.util.AdPriceAttributesListener
import tj.somon.somontj.view.util.BaseAdView

class AdPriceView(context: Context) : BaseAdView(context) {
    lateinit var binding: AdPriceViewBinding

    init {
        init()
    }

    fun init() {
        binding = AdPriceViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.adPrice.apply {
            setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
            // Input is digits only, capped at 16 characters, with suggestions turned off.
            setMaxLength(16)
            setMaxLines(1)
            setImeOptions(EditorInfo.IME_ACTION_DONE)
        }
    }

    /**
     * Holds the full list from the last bind. The Free handler filters this list rather than the
     * one currently shown, so unchecking Free can bring back every type.
     */
    internal var attributes: List<PriceAttributeType> = emptyList()

    fun bind(price: Price, types: List<PriceAttributeType>, callback: IPriceTextChangedListener?) {
        attributes = types
        // price.price may be null, in which case null is passed to the field.
        binding.adPrice.setValue(price.price?.toString())
        binding.adPrice.setAfterTextChangeListener { text ->
            callback?.priceChanged(text)
        }
        binding.priceAttributesView.bind(types, object : AdPriceAttributesListener {
            override fun priceAttributeChanged(type: PriceAttributeType, isChecked: Boolean) {
                // Negotiable, Exchange and From only forward the toggle; any subtype not listed
                // here is ignored.
                when (type) {
                    is PriceAttributeType.Negotiable -> callback?.priceAttributesChanged(type, isChecked)
                    is PriceAttributeType.Exchange -> callback?.priceAttributesChanged(type, isChecked)
                    is PriceAttributeType.From -> callback?.priceAttributesChanged(type, isChecked)
                    is PriceAttributeType.Free -> {
                        callback?.priceAttributesChanged(type, isChecked, binding.adPrice.getValue())

                        // While "free" is checked only the Free and From attributes stay visible
                        val newAttributes = if (isChecked) attributes.filter { it is PriceAttributeType.Free || it is PriceAttributeType.From }
                        else attributes
                        // For example, with [Negotiable, Exchange, From, Free], checking Free
                        // shows [From, Free] in their original order, and unchecking it shows all
                        // four again.
                        binding.priceAttributesView.updateTypes(newAttributes)
                    }
                }
            }
        })
    }

    override fun checkErrors(errorJson: JSONObject): Boolean = Views.checkValidateErrors(errorJson, "price", binding.adPrice)

    fun disableActivePrice(disable: Boolean) {
        binding.adPrice.setDisable(disable)
        // Only disabling clears the text; re-enabling leaves the field as it is, so it stays empty
        // until new input arrives.
        if (disable) binding.adPrice.clearValue()
    }

    interface IPriceTextChangedListener {
        /**
         * price defaults to null, so only the Free branch above supplies it.
         */
        fun priceAttributesChanged(type: PriceAttributeType, isChecked: Boolean, price: String? = null)
        fun priceChanged(price: String?)
    }
}
