/*
 * LinkMovementMethod for chat bubbles that opens advert links inside the app. Other links go to
 * the default handling. When a finger is lifted, it works out which URLSpan was tapped. If
 * handleInternalLink accepts the URL, the tap is consumed; otherwise the superclass handles it.
 * The constructor is private, so one shared instance comes from getInstance.
 */
package tj.somon.somontj.ui.chat.common

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import java.util.Locale
import tj.somon.somontj.push.PushTargetTypes
import tj.somon.somontj.ui.detail.AdActivity

class ChatLinkMovementMethod private constructor() : LinkMovementMethod() {

    /**
     * Touch x/y are in view coordinates. Subtracting total padding and adding scroll gives layout
     * coordinates, which map to a line and then a character offset. Only the first URLSpan at that
     * offset is checked.
     */
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val x = event.x.toInt()
            val y = event.y.toInt()

            val paddingLeft = widget.totalPaddingLeft
            val paddingTop = widget.totalPaddingTop

            val itemScrollX = widget.scrollX
            val itemScrollY = widget.scrollY

            val layoutX = x - paddingLeft + itemScrollX
            val layoutY = y - paddingTop + itemScrollY

            val layout = widget.layout

            val line = layout.getLineForVertical(layoutY)
            val offset = layout.getOffsetForHorizontal(line, layoutX.toFloat())

            val links = buffer.getSpans(offset, offset, URLSpan::class.java)
            if (links.isNotEmpty()) {
                val url = links[0].url
                val context = widget.context

                if (handleInternalLink(context, url)) {
                    return true
                }
            }
        }

        return super.onTouchEvent(widget, buffer, event)
    }

    private fun handleInternalLink(context: Context, url: String): Boolean =
        when {
            url.lowercase(Locale.ROOT).startsWith(PushTargetTypes.MY_ADS.value.lowercase(Locale.ROOT)) -> {
                url.substringAfterLast("/").toIntOrNull()?.let { advertId ->
                    openAdvert(context, advertId)
                    true
                } ?: false
            }
            url.lowercase(Locale.ROOT).startsWith(prefix = "lc://") -> {
                false
            }
            else -> false
        }

    private fun openAdvert(context: Context, advertId: Int) {
        context.startActivity(
            AdActivity.advertDetailIntent(
                context = context,
                advertId = advertId
            )
        )
    }

    companion object {
        private var instance: ChatLinkMovementMethod? = null

        /**
         * Creates the instance on the first call and returns the same one afterwards.
         */
        fun getInstance(): ChatLinkMovementMethod {
            instance ?: run {
                instance = ChatLinkMovementMethod()
            }
            return requireNotNull(instance)
        }
    }
}
