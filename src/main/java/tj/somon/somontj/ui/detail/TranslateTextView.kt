/*
 * Builds one text view for a translation row. With isTopView it is a gray "translate to" label
 * with a wider right margin. Otherwise it is a green language entry that shows translate.value,
 * adds 3dp of extra line spacing, and passes its Translate to onLanguageClick when tapped.
 */
package tj.somon.somontj.ui.detail

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import net.syverix.jacars.R
import tj.somon.somontj.retrofit.response.Translate

fun createTranslateView(
    context: Context,
    translate: Translate? = null,
    isTopView: Boolean = false,
    onLanguageClick: (Translate) -> Unit = {}
): AppCompatTextView = AppCompatTextView(context).apply {
    text = if (isTopView) resources.getString(R.string.translate_to) else translate?.value
    if (!isTopView) {
        setOnClickListener {
            // When translate is null a tap does nothing.
            translate?.let(onLanguageClick)
        }
        setLineSpacing(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, resources.displayMetrics),
            1f,
        )
    }
    layoutParams = LinearLayout.LayoutParams(
        ViewGroup.MarginLayoutParams.WRAP_CONTENT,
        ViewGroup.MarginLayoutParams.WRAP_CONTENT
    ).apply {
        // This dimension is used only as the right margin, not as padding.
        val padding =
            if (isTopView) R.dimen.size_3x else R.dimen.size_2x
        setMargins(
            0,
            0,
            context.resources.getDimensionPixelSize(padding),
            0
        )
    }
    setTextColor(
        resources.getColor(
            if (isTopView) R.color.gray else R.color.colorGreen,
            null,
        )
    )
    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    typeface = Typeface.create("sans-serif", Typeface.NORMAL)
}
