package tj.somon.somontj

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.core.view.allViews
import net.syverix.jacars.R
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * Test helper: asserts that a user sees each of [views], one below the other in the given order,
 * and none over another: each, scrolled into view as a user scrolls to it, is drawn whole inside
 * its window and clear of [toolbar].
 */
fun assertSeenInOrder(toolbar: View, vararg views: View) {
    shadowOf(Looper.getMainLooper()).idle()
    val bar = toolbar.onScreen()
    assertTrue("the toolbar is not shown", toolbar.isShown && !bar.isEmpty)
    for (view in views) {
        val name = view.name()
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val seen = Rect()
        assertTrue("$name is not shown", view.isShown && view.getGlobalVisibleRect(seen))
        assertTrue("$name is cut off: ${view.onScreen()} shows only $seen", seen == view.onScreen())
        assertTrue("$name at $seen lies under the toolbar at $bar", !Rect.intersects(seen, bar))
    }
    // Scrolling moves them together, so their places relative to one another hold at any scroll.
    views.map { it.onScreen() }.zipWithNext().forEachIndexed { i, (above, below) ->
        assertTrue("${views[i + 1].name()} at $below is not below ${views[i].name()} at $above", below.top >= above.bottom)
    }
}

/** The same for the views [ids] of [activity], below its toolbar. */
fun assertSeenInOrder(activity: Activity, vararg ids: Int) =
    assertSeenInOrder(activity.findViewById(R.id.toolbar), *ids.map { activity.findViewById<View>(it) }.toTypedArray())

/** Asserts that [end] shows on the same row as [start], after it: the middle of each lies within the other's height. */
fun assertOnOneRow(start: View, end: View) {
    val (a, b) = start.onScreen() to end.onScreen()
    assertTrue("${end.name()} at $b is not on one row after ${start.name()} at $a",
        b.left >= a.right && a.centerY() in b.top..b.bottom && b.centerY() in a.top..a.bottom)
}

/** Asserts that each of [texts] (title, subtitle, action) shows in [toolbar] in a light colour, readable on its blue bar. */
fun assertLightOnBar(toolbar: View, vararg texts: String) {
    shadowOf(Looper.getMainLooper()).idle()
    val shown = (toolbar as ViewGroup).allViews.filterIsInstance<TextView>().filter { it.isShown }.associateBy { it.text.toString() }
    for (text in texts) {
        val view = shown[text]
        assertTrue("$text is not shown in the toolbar: ${shown.keys}", view != null)
        assertTrue("$text is dark on the bar", Color.luminance(view!!.currentTextColor) > 0.5f)
    }
}

/** The button that draws this bar's navigation control (a back arrow or a close cross), if it has one. */
fun Toolbar.navigationButton(): View? = children.firstOrNull { it is ImageButton && it.drawable === navigationIcon }

/** Asserts that [toolbar] shows its navigation control (a back arrow or a close cross), 40dp wide or more. */
fun assertBackShown(toolbar: Toolbar) {
    val icon = toolbar.navigationIcon
    val button = toolbar.navigationButton()
    assertTrue("the toolbar shows no navigation control", icon != null && button != null && button.isShown &&
        button.width >= 40 * toolbar.resources.displayMetrics.density)
}

fun View.onScreen(): Rect {
    val at = IntArray(2).also { getLocationOnScreen(it) }
    return Rect(at[0], at[1], at[0] + width, at[1] + height)
}

private fun View.name(): String = if (id == View.NO_ID) javaClass.simpleName else resources.getResourceEntryName(id)
