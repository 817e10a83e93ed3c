package tj.somon.somontj.utils

import android.text.Spanned
import android.widget.TextView

/**
 * This HTML text as styled text.
 */
fun String.fromHtml(): Spanned = Strings.fromHtml(this)

/**
 * Makes the links in this view's text clickable, drawn in linkColor.
 */
fun TextView.linkify(underlineUrl: Boolean, linkColor: Int) {
    Views.linkify(this, underlineUrl, linkColor)
}
