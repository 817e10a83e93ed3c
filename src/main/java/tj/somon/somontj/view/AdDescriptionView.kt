/*
 * Multi-line ad description field. init configures the editor once, and bind fills in the current
 * text and passes every edit, trimmed, to a listener. checkErrors hands the server error JSON, the
 * "description" key and the editor to Views.checkValidateErrors and returns its result.
 */
package tj.somon.somontj.view

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import org.json.JSONObject
import tj.somon.somontj.databinding.AdDescViewBinding
import tj.somon.somontj.utils.Views
import tj.somon.somontj.view.util.BaseAdView

class AdDescriptionView(context: Context) : BaseAdView(context) {

    private lateinit var binding: AdDescViewBinding

    init {
        init()
    }

    fun init() {
        binding = AdDescViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.adDesc.setInputType(InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        binding.adDesc.setImeOptions(EditorInfo.IME_ACTION_DONE)
        binding.adDesc.setMaxLength(10000)
    }

    fun bind(desc: String?, callback: IDescriptionTextChangedListener) {
        binding.adDesc.setValue(desc)
        // Before each edit reaches the listener, leading and trailing characters at or below space
        // (whitespace and control characters) are stripped, so "  abc\n" arrives as "abc".
        binding.adDesc.setAfterTextChangeListener { description ->
            callback.descriptionChanged(description.trim { it <= ' ' })
        }
    }

    override fun checkErrors(errorJson: JSONObject): Boolean {
        return Views.checkValidateErrors(
            errorJson,
            "description",
            binding.adDesc
        )
    }

    interface IDescriptionTextChangedListener {

        fun descriptionChanged(desc: String?)

    }
}
