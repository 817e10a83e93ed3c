/*
 * Groupie list row that shows one ImeiInfoField as a title and a value. bind writes both texts,
 * greys the middle digits of a 14-character IMEI value, and picks the colours from the value
 * string, so "failed" and "skipped" look different from every other value. isSameAs and
 * hasSameContentAs drive the adapter's diffing. Any two rows of this type count as the same item,
 * and a row is rebound only when the name or the value changes.
 */
package tj.somon.somontj.model

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import net.syverix.jacars.R
import tj.somon.somontj.databinding.LayoutImeiInfoFieldBinding
import tj.somon.somontj.extension.color

class ImeiInfoFieldItem(private val field: ImeiInfoField) : BindableItem<LayoutImeiInfoFieldBinding>() {

    override fun initializeViewBinding(view: View): LayoutImeiInfoFieldBinding {
        return LayoutImeiInfoFieldBinding.bind(view)
    }

    override fun bind(viewBinding: LayoutImeiInfoFieldBinding, position: Int) = with(viewBinding) {
        val context = root.context
        textTitle.text = field.name
        textValue.text = field.value

        if (field.isImeiField()) {
            // A 14-digit IMEI gets its middle part (digits 8..13) greyed out
            textValue.text = if (field.value.length == 14) {
                // Example: "35123456789012" becomes "3512345" in plain text, "678901" in grey and
                // "2" in plain text. INCLUSIVE_EXCLUSIVE stops the span from spreading over the
                // tail appended after it, so the last digit keeps the default colour.
                SpannableStringBuilder(field.value.substring(0, 7))
                    .append(
                        field.value.substring(7, 13),
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray)),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                    )
                    .append(field.value.substring(13, field.value.length))
            } else {
                field.value
            }
            textValue.movementMethod = LinkMovementMethod.getInstance()
        } else {
            textValue.text = field.value
        }
        // Colours are set on every bind and in every branch, so a recycled view never keeps the
        // colours of an earlier value. The match is exact and case-sensitive.
        when (field.value) {
            "failed" -> {
                textTitle.setTextColor(context.color(R.color.colorTermsAgreed))
                textValue.setTextColor(context.color(R.color.colorTermsAgreed))
            }

            "skipped" -> {
                textTitle.setTextColor(context.color(R.color.text_secondary))
                textValue.setTextColor(context.color(R.color.text_primary))
            }

            else -> {
                textTitle.setTextColor(context.color(R.color.text_secondary))
                textValue.setTextColor(context.color(R.color.colorFloorPlanGreen))
            }
        }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is ImeiInfoFieldItem
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // The cast throws for any other item type. DiffUtil compares contents only after isSameAs
        // has matched, and isSameAs already requires this type.
        other as ImeiInfoFieldItem
        return other.field.name == this.field.name && other.field.value == this.field.value
    }

    override fun getLayout(): Int {
        return R.layout.layout_imei_info_field
    }
}
