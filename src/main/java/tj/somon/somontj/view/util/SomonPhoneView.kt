/*
 * Combines a prefix spinner and a phone text field into one input that reports the full number.
 * Every edit runs a text watcher that resets the error flag, passes the selected prefix plus the
 * stripped field text to the registered listener, refreshes the status icon from a length check
 * and clears the field error. Callers fill the spinner through bindPhonesPrefix, register a single
 * listener and can set the field text or error messages from outside.
 */
package tj.somon.somontj.view.util

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import com.google.common.base.Joiner
import net.syverix.jacars.R
import tj.somon.somontj.databinding.SomonPhoneViewBinding
import tj.somon.somontj.view.text.SimpleTextWatcher

class SomonPhoneView : FrameLayout {

    interface OnPhoneChangedListener {

        fun phoneChanged(phone: String)
    }

    private var binding: SomonPhoneViewBinding? = null
    private var phoneListener: OnPhoneChangedListener? = null
    private var isShowError: Boolean = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        val layoutInflater = LayoutInflater.from(context)
        binding = SomonPhoneViewBinding.inflate(layoutInflater, this, true)

        // Within one edit, beforeTextChanged runs first and clears isShowError, so the
        // updateStatus call in afterTextChanged shows the check or empty-circle icon rather than
        // the error one.
        binding?.phone?.addTextChangedListener(object : SimpleTextWatcher() {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                super.beforeTextChanged(s, start, count, after)
                isShowError = false
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (isValid()) {
                    binding?.phoneLayout?.error = null
                }
            }

            // The listener is told before the icon is refreshed, and the error text is cleared
            // after every edit, so an error set through setError stays only until the next change.
            override fun afterTextChanged(s: Editable?) {
                phoneListener?.phoneChanged(phone)
                updateStatus()
                binding?.phoneLayout?.error = null
            }
        })
    }

    fun setError(errors: List<String>) {
        // Each message goes on its own line, and an empty list leaves an empty error string.
        binding?.phoneLayout?.error = Joiner.on("\n").join(errors)
    }

    fun setError(error: String) {
        binding?.phoneLayout?.error = error
    }

    private fun updateStatus() {
        if (isShowError) {
            binding?.ivState?.setImageResource(R.drawable.ic_error_24dp_old)
        } else {
            binding?.ivState?.setImageResource(
                if (isValid()) R.drawable.ic_check_circle_24dp_old else R.drawable.ic_circle_24dp_old
            )
        }
    }

    /**
     * The prefix counts toward the length. For example, prefix "+12" with field text "345 678-901"
     * gives "+12345678901", which is 12 characters and valid, while one digit fewer fails.
     */
    private fun isValid(): Boolean {
        return phone.length == 12
    }

    private val phone: String
        get() {
            val prefix = binding?.spPrefix?.selectedItem
            // Only digits and plus signs are kept, so spaces, dashes and parentheses typed by the
            // user are dropped.
            val phone = binding?.phone?.text.toString().replace("[^0-9+]".toRegex(), "")
            return "$prefix$phone"
        }

    fun bindPhonesPrefix(phonesPrefix: List<String>) {
        val arrayAdapter = ArrayAdapter(context, R.layout.somon_phone_spinner_item, phonesPrefix)
        arrayAdapter.setDropDownViewResource(R.layout.somon_preview_phone_spinner_item)
        binding?.spPrefix?.adapter = arrayAdapter
    }

    fun setPhoneListener(listener: OnPhoneChangedListener) {
        // Only one listener is held, and a later call replaces the earlier one.
        phoneListener = listener
    }

    /**
     * setText fires the text watcher, so the listener also receives values set here.
     */
    fun setValue(phone: String) {
        binding?.phone?.setText(phone)
    }
}
