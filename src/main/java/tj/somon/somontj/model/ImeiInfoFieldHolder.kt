/*
 * Fills one RecyclerView row from an ImeiInfoField by putting its name and value into the bound
 * title and value views. When the field is an IMEI field and its value is exactly 14 characters,
 * part of the value is tinted gray. Both text colors are then chosen from the value string.
 */
package tj.somon.somontj.model

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import tj.somon.somontj.databinding.LayoutImeiInfoFieldBinding

import net.syverix.jacars.R

class ImeiInfoFieldHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

    /**
     * The binding is created once per holder and reused by every later bind call as the row is
     * recycled.
     */
    private val binding = LayoutImeiInfoFieldBinding.bind(containerView)

    fun bind(field: ImeiInfoField) {
        binding.textTitle.text = field.name
        binding.textValue.text = field.value

        if (field.isImeiField()) {
            val value = field.value
            // Only a value of exactly 14 characters is split into spans. Any other length keeps
            // the plain text set above.
            if (value.length == 14) {
                val builder = SpannableStringBuilder(value.substring(0, 7))

                // Digits 8..13 are shown in gray
                val color = ContextCompat.getColor(containerView.context, R.color.gray)
                // For the value 12345678901234, indices 7 to 12 ("890123") are appended and
                // spanned, while "1234567" and "4" stay in the default color.
                builder.append(value.substring(7, 13))
                    .setSpan(ForegroundColorSpan(color), 7, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                val spannableText = builder.append(value.substring(13, value.length))
                binding.textValue.text = spannableText
            }
            // This is set for every IMEI field, whatever the length of its value.
            binding.textValue.movementMethod = LinkMovementMethod.getInstance()
        } else {
            binding.textValue.text = field.value
        }

        // Both colors are set again on every bind so a recycled row never keeps the colors of an
        // earlier field. Only the exact strings "skipped" and "failed" are matched. Any other
        // value, including an empty one, takes the last branch.
        when (field.value) {
            "skipped" -> {
                binding.textTitle.setTextColor(ContextCompat.getColor(containerView.context, R.color.text_secondary))
                binding.textValue.setTextColor(ContextCompat.getColor(containerView.context, R.color.text_primary))
            }
            "failed" -> {
                binding.textTitle.setTextColor(ContextCompat.getColor(containerView.context, R.color.colorTermsAgreed))
                binding.textValue.setTextColor(ContextCompat.getColor(containerView.context, R.color.colorTermsAgreed))
            }
            else -> {
                binding.textTitle.setTextColor(ContextCompat.getColor(containerView.context, R.color.text_secondary))
                binding.textValue.setTextColor(ContextCompat.getColor(containerView.context, R.color.colorFloorPlanGreen))
            }
        }
    }
}
