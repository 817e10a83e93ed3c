/*
 * Wraps a delivery switch as an ad-form row. bind sets the switch's state and then reports later
 * toggles to the given listener, while checkErrors always returns false, so this row never reports
 * an error.
 */
package tj.somon.somontj.view

import android.content.Context
import android.view.LayoutInflater
import org.json.JSONObject
import tj.somon.somontj.databinding.AdDeliveryViewBinding
import tj.somon.somontj.view.util.BaseAdView

class AdDeliveryView(context: Context) : BaseAdView(context) {

    private var binding: AdDeliveryViewBinding? = null
    private var callback: IDeliveryChangedListener? = null

    init {
        init()
    }

    fun init() {
        binding = AdDeliveryViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(isChecked: Boolean, callback: IDeliveryChangedListener?) {
        // Detaching the listener first means any check callback raised by the programmatic
        // setState finds no listener; initCallback attaches one again afterwards.
        binding?.swDelivery?.setItemCheckListener(null)
        binding?.swDelivery?.setState(isChecked)
        this.callback = callback
        initCallback()
    }

    private fun initCallback() {
        binding?.swDelivery?.setItemCheckListener { _, checked -> callback?.deliveryChecked(checked) }
    }

    interface IDeliveryChangedListener {

        fun deliveryChecked(isChecked: Boolean)
    }

    override fun checkErrors(errorJson: JSONObject): Boolean {
        return false
    }
}
