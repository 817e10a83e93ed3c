/*
 * Form view holding one virtual tour link field. bind sets the field's value, stores the listener,
 * and then attaches a handler that passes each trimmed edit to linkChanged. checkErrors maps the
 * "virtual_tour_link" entry of a server error JSON onto that field through
 * Views.checkValidateErrors.
 */
package tj.somon.somontj.view

import android.content.Context
import android.view.LayoutInflater
import tj.somon.somontj.databinding.AdVirtualTourViewBinding
import tj.somon.somontj.utils.Views
import tj.somon.somontj.view.util.BaseAdView
import org.json.JSONObject

class AdVirtualTourView : BaseAdView {

    interface IVirtualTourLinkChangedListener {
        fun linkChanged(link: String)
    }

    private var binding: AdVirtualTourViewBinding? = null
    private var callback: IVirtualTourLinkChangedListener? = null

    constructor(context: Context) : super(context)

    init {
        init()
    }

    fun init() {
        binding = AdVirtualTourViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The field is filled before the handler is attached. The handler reads the callback property
     * when it fires, so rebinding with another listener sends later edits there.
     */
    fun bind(link: String?, callback: IVirtualTourLinkChangedListener?) {
        binding?.etVirtualTourLink?.setValue(link)
        this.callback = callback

        initCallback()
    }

    private fun initCallback() {
        binding?.etVirtualTourLink?.setAfterTextChangeListener { _ref ->
            callback?.linkChanged(_ref!!.trim())
        }
    }

    override fun checkErrors(errorJson: JSONObject): Boolean {
        return Views.checkValidateErrors(errorJson, "virtual_tour_link", binding?.etVirtualTourLink)
    }
}
