/*
 * A labelled switch row where a tap anywhere on the row flips the switch. Any change of the switch
 * state, including one made through setState, goes to the listener set through
 * setItemCheckListener. The label comes from the first value of the PriceSettingIteStyle styleable
 * when XML attributes are given, or from setTitle.
 */
package tj.somon.somontj.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.FrameLayout
import tj.somon.somontj.R
import tj.somon.somontj.databinding.AdPriceSettingItemBinding

class AdPriceSettingItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private lateinit var binding: AdPriceSettingItemBinding
    /**
     * Kept apart from the switch so the outer listener can be swapped or cleared without
     * registering on the switch again.
     */
    private var listener: CompoundButton.OnCheckedChangeListener? = null

    init {
        init(attrs)
    }

    fun init(attrs: AttributeSet?) {
        binding = AdPriceSettingItemBinding.inflate(LayoutInflater.from(context), this, true)
        binding.apply {
            root.setOnClickListener {
                swChecker.isChecked = !swChecker.isChecked
            }
            swChecker.setOnCheckedChangeListener { compoundButton, state ->
                listener?.onCheckedChanged(compoundButton, state)
            }
            attrs?.also {
                // Reads index 0 of the styleable array; without XML attributes the label keeps its
                // inflated text.
                val typedArray = context.theme.obtainStyledAttributes(it, R.styleable.PriceSettingIteStyle, 0, 0)
                val aText = typedArray.getString(0)
                // The TypedArray is recycled right after the read, since it must be returned
                // before it is reused.
                typedArray.recycle()
                tvLabel.text = aText
            }
        }
    }

    fun setItemCheckListener(listener: CompoundButton.OnCheckedChangeListener?) {
        this.listener = listener
    }

    fun setState(state: Boolean) {
        binding.swChecker.isChecked = state
    }

    fun setTitle(title: Int) {
        binding.tvLabel.setText(title)
    }
}
