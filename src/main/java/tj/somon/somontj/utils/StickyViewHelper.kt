/*
 * Keeps a panel view and an inline view in step as content scrolls. Callers set the three views,
 * choose a Behavior, and call onScrollChanged on each scroll. It reads the inline view's window
 * position into a shared buffer. Then it either swaps which of the two views is shown (PIN) or
 * slides the panel with a translation (MOVE_OUT).
 */
package tj.somon.somontj.utils

import android.view.View
import tj.somon.somontj.utils.StickyViewHelper.Behavior.MOVE_OUT
import tj.somon.somontj.utils.StickyViewHelper.Behavior.PIN

class StickyViewHelper {

    private val anchorLocation = IntArray(2)
    private val pnlLocation = IntArray(2)
    var panelView: View? = null
    var inlineView: View? = null
    var parentView: View? = null

    var panelBehavior: Behavior = MOVE_OUT
        set(value) {
            // Changing the mode re-runs onScrollChanged at once, so the views match the new
            // behavior without waiting for a scroll.
            pnlLocation[1] = 0
            field = value
            onScrollChanged()
        }

    fun onScrollChanged() {
        val panel = panelView ?: return
        val inline = inlineView ?: return

        inline.getLocationInWindow(anchorLocation)

        when (panelBehavior) {
            PIN -> {
                panel.getLocationInWindow(pnlLocation)
                // The panel is hidden once its top reaches or passes the inline view's top. The
                // visibility checks make each swap happen only when the state actually changes.
                if (pnlLocation[1] >= anchorLocation[1]) {
                    if (panel.visibility == View.VISIBLE) {
                        inline.visibility = View.VISIBLE
                        panel.visibility = View.GONE
                    }
                } else {
                    if (panel.visibility == View.GONE) {
                        // INVISIBLE rather than GONE keeps the inline view's layout space, so its
                        // window position can still be measured on later scrolls.
                        inline.visibility = View.INVISIBLE
                        panel.visibility = View.VISIBLE
                    }
                }
            }
            MOVE_OUT -> moveOut(panel, inline)
        }
    }

    private fun moveOut(panel: View, inline: View) {
        // Both views are forced visible, which undoes any hiding left over from PIN mode.
        if (panel.visibility != View.VISIBLE)
            panel.visibility = View.VISIBLE

        if (inline.visibility != View.VISIBLE)
            inline.visibility = View.VISIBLE

        inlineView?.getLocationInWindow(anchorLocation)
        // Example: an inline top of 500, a parent bottom of 200 and a panel height of 100 give
        // 200, so there is no shift. An inline top of 250 gives -50, and the panel is translated
        // 50 px down. A missing parentView counts as 0.
        val intersectionLength = anchorLocation[1] - (parentView?.bottom ?: 0) - panel.height

        if (intersectionLength > 0) {
            panel.translationY = 0f
        } else {
            panel.translationY = -intersectionLength.toFloat()
        }
    }

    enum class Behavior { PIN, MOVE_OUT }

}
