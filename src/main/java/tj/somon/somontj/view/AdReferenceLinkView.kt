/*
 * Form view for an advert's reference number and optional item link. bind fills both fields, shows
 * or hides the link field, stores the listener, and then attaches text-change handlers that pass
 * trimmed text to it. checkErrors maps a server error JSON onto the link field through
 * Views.checkValidateErrors.
 */
package tj.somon.somontj.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import tj.somon.somontj.databinding.AdYoutubeReferenceViewBinding
import tj.somon.somontj.utils.Views
import tj.somon.somontj.view.util.BaseAdView
import org.json.JSONObject

class AdReferenceLinkView : BaseAdView {

    interface IReferenceLinkListener {
        fun referenceNumberChanged(ref: String)
        fun itemLinkChanged(link: String)
    }

    private var binding: AdYoutubeReferenceViewBinding? = null
    private var callback: IReferenceLinkListener? = null

    constructor(context: Context) : super(context)

    init {
        init()
    }

    fun init() {
        binding = AdYoutubeReferenceViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The listener is stored before initCallback runs. The handlers read the callback property
     * each time they fire, so a later bind with another listener redirects them.
     */
    fun bind(referenceNumber: String?, itemLink: String?, showItemLink: Boolean, callback: IReferenceLinkListener?) {
        binding?.etReferenceNumber?.setValue(referenceNumber)
        binding?.etItemLink?.visibility = if (showItemLink) View.VISIBLE else View.GONE
        binding?.etItemLink?.setValue(itemLink)
        this.callback = callback

        initCallback()
    }

    private fun initCallback() {
        binding?.etReferenceNumber?.setAfterTextChangeListener { _ref ->
            callback?.referenceNumberChanged(_ref!!.trim())
        }
        binding?.etItemLink?.setAfterTextChangeListener { _link ->
            callback?.itemLinkChanged(_link!!.trim())
        }
    }

    /**
     * Only the "item_link" key is checked, so the reference number field never gets an error
     * marked from here.
     */
    override fun checkErrors(errorJson: JSONObject): Boolean {
        return Views.checkValidateErrors(errorJson, "item_link", binding?.etItemLink)
    }
}
