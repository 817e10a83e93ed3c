package tj.somon.somontj

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tj.somon.somontj.ui.home.wakeCompose

/**
 * Test helper: what every open window (activities, dialogs, sheets) shows, newest window first,
 * read by its texts and tapped as a user does: Compose content through its semantics, views
 * through their TextViews.
 */
object Windows {
    private fun View.composeRoots(): List<ViewRootForTest> = (this as? ViewRootForTest)?.let { listOf(it) }
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).composeRoots() } }.orEmpty()

    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).reversed().filter { it.isAttachedToWindow }
    }

    private fun nodes(shown: List<View> = windows()): List<SemanticsNode> {
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        return shown.flatMap { it.composeRoots() }
            .flatMap { root -> root.apply { measureAndLayoutForTest() }.semanticsOwner.rootSemanticsNode.all() }
    }

    private fun View.textViews(): List<TextView> = listOfNotNull(this as? TextView).filter { it.isShown } +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).textViews() } }.orEmpty())

    /** The texts of the views shown. */
    fun viewTexts(): List<String> = windows().flatMap { it.textViews() }.map { it.text.toString() }

    /** Waits until a view shows exactly [text], then taps it. */
    fun tapView(text: String) {
        awaitShowing({ viewTexts() }) { text in viewTexts() }
        windows().flatMap { it.textViews() }.first { it.text.toString() == text }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val SemanticsNode.text: String
        get() = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }.orEmpty()

    /** The texts shown, one a node. */
    fun texts(): List<String> = nodes().map { it.text }.filter { it.isNotEmpty() }

    /** Waits until a node shows [text]. */
    fun await(text: String) {
        wakeCompose()
        awaitShowing({ texts() }) { texts().any { text in it } }
    }

    /** Taps the node that shows [text] (or the clickable that holds it). */
    fun tap(text: String) {
        await(text)
        var node: SemanticsNode? = nodes().first { text in it.text }
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The newest dialog on show that [matches]. The home screen opens its first-run language dialog
     * once its settings come, which may be after the dialog that a test waits for.
     */
    fun dialog(matches: (Dialog) -> Boolean): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && matches(it) }

    /** Taps the [index]th clickable without text (an icon) from the right in the top row of the newest window. */
    fun tapIcon(index: Int) {
        val icons = nodes(windows().filter { it.composeRoots().isNotEmpty() }.take(1)).filter { SemanticsActions.OnClick in it.config && it.text.isEmpty() }
        val top = icons.minOf { it.boundsInRoot.top }
        icons.filter { it.boundsInRoot.top == top }.sortedByDescending { it.boundsInRoot.left }[index]
            .config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
