/*
 * A row in an ad editor that shows a field's title and value. A click anywhere on the row passes
 * the row's FieldKey and attributeKey to the registered edit listener.
 */
package tj.somon.somontj.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import tj.somon.somontj.databinding.AdEditComponentBinding
import tj.somon.somontj.model.advert.FieldKey
import tj.somon.somontj.view.util.OnFeatureEditBtnClickListener

class AdEditComponent(context: Context) : FrameLayout(context) {

    private var editFeatureBtnClickListener: OnFeatureEditBtnClickListener? = null
    private var binding: AdEditComponentBinding? = null
    /**
     * Set only by bind. A click or an isFeature read before bind throws, because the lateinit key
     * is still uninitialised.
     */
    lateinit var key: FieldKey
    var attributeKey: String? = null
    val isFeature: Boolean
        get() = key == FieldKey.FEATURE

    init {
        init()
    }

    private fun init() {
        binding = AdEditComponentBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.root?.setOnClickListener {
            // The listener is read when the click happens, so it may be set after init; with no
            // listener set, clicks do nothing.
            editFeatureBtnClickListener?.onEditBtnClicked(key, attributeKey)
        }
    }

    fun bind(title: String, value: String?, key: FieldKey) {
        binding?.tvTitle?.text = title

        binding?.tvValue?.text = value
        this.key = key
    }

    fun setTitleColor(color: Int) {
        // color is a color resource id that is resolved against the context here, not a packed
        // ARGB value.
        binding?.tvTitle?.setTextColor(ContextCompat.getColor(context, color))

    }

    fun setEditFeatureBtnClickListener(editFeatureBtnClickListener: OnFeatureEditBtnClickListener?) {
        this.editFeatureBtnClickListener = editFeatureBtnClickListener
    }
}
