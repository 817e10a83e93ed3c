/*
 * Compound action button for an ad detail screen, made of a title, an optional description line,
 * an optional icon and a progress indicator. XML attributes set the first text, background, icon
 * and maximum width. The public setters change the same views later, and showProgress swaps the
 * whole content for the spinner.
 */
package tj.somon.somontj.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import tj.somon.somontj.R
import tj.somon.somontj.databinding.LayoutAdDetailActionBinding

class AdDetailAction(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var binding: LayoutAdDetailActionBinding? = null

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        binding = LayoutAdDetailActionBinding.inflate(inflater, this, true)

        // Attributes are read only when the view is inflated with an attribute set. Without one,
        // the inflated layout's defaults stay as they are.
        attrs?.let {
            val array = context.theme.obtainStyledAttributes(
                it,
                R.styleable.AdDetailActionStyle, 0, 0
            )

            binding?.tvActionDesc?.text = array.getString(R.styleable.AdDetailActionStyle_paney_detail_action_button_text)
            val description = array.getString(R.styleable.AdDetailActionStyle_paney_detail_action_button_description)

            binding?.tvPhoneNumber?.text = description
            // The description line is hidden when the attribute is missing or empty, so a button
            // with only a title shows no blank second line.
            binding?.tvPhoneNumber?.isVisible = !description.isNullOrEmpty()

            // -1 marks "not supplied" for both the background resource id and the maximum width,
            // so only a value that is actually given replaces the layout's own.
            val buttonBackground = array.getResourceId(
                R.styleable.AdDetailActionStyle_paney_detail_action_button_background,
                -1
            )
            if (buttonBackground != -1) {
                binding?.root?.setBackgroundResource(buttonBackground)
            }
            val buttonDrawable = array.getDrawable(R.styleable.AdDetailActionStyle_paney_detail_action_button_drawable)
            if (buttonDrawable != null) {
                binding?.ivCallIcon?.setImageDrawable(buttonDrawable)
                binding?.ivCallIcon?.isVisible = true
            }
            val maxWidth = array.getDimensionPixelSize(
                R.styleable.AdDetailActionStyle_paney_detail_action_button_max_width,
                -1
            )
            if (maxWidth != -1) {
                binding?.root?.maxWidth = maxWidth
            }

            // The typed array is recycled only after every attribute has been read from it.
            array.recycle()
        }
    }

    fun setDescription(desc: String) {
        binding?.tvPhoneNumber?.text = desc
        binding?.tvPhoneNumber?.isVisible = desc.isNotEmpty()
    }

    fun setTitle(title: String) {
        binding?.tvActionDesc?.text = title
    }

    fun showProgress(needShow: Boolean) {
        // Progress and content always take opposite visibility, so exactly one of the two is
        // shown.
        binding?.progress?.isVisible = needShow
        binding?.buttonContent?.isVisible = !needShow
    }

    fun setButtonIcon(iconRes: Int) {
        binding?.ivCallIcon?.setImageResource(iconRes)
        binding?.ivCallIcon?.isVisible = true
    }

    fun setButtonBackground(backgroundRes: Int) {
        binding?.root?.setBackgroundResource(backgroundRes)
    }
}
