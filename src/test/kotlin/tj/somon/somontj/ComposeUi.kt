package tj.somon.somontj

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import tj.somon.somontj.ui.home.wakeCompose

/** Test helper: the Compose content under [view] as a user meets it: its texts, a tap on a text, typing into its field. */
class ComposeUi(private val view: () -> View) {
    init {
        wakeCompose()
    }

    private fun View.composeRoots(): List<ViewRootForTest> = listOfNotNull(this as? ViewRootForTest) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).composeRoots() } } ?: emptyList())

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /** Every node shown, children merged into the node that a tap reaches, as accessibility sees them. */
    fun nodes(): List<SemanticsNode> = view().composeRoots().flatMap {
        it.measureAndLayoutForTest()
        it.semanticsOwner.rootSemanticsNode.all()
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

    fun texts(): List<String> = nodes().flatMap { it.texts() }

    /** Taps the node that shows [text], or the one around it that takes the tap, as a finger on it does. */
    fun tap(text: String) {
        val shown = nodes().filter { text in it.texts() }
        val node = shown.firstNotNullOfOrNull { generateSequence(it) { n -> n.parent }.firstOrNull { n -> SemanticsActions.OnClick in n.config } }
            ?: throw AssertionError("no tap target shows \"$text\" among ${texts()}")
        check(SemanticsProperties.Disabled !in node.config) { "\"$text\" is disabled" }
        node.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [text] into the field (the [field]th, counted from 0), as the keyboard replaces its text. */
    fun type(text: String, field: Int = 0) {
        nodes().filter { SemanticsActions.SetText in it.config }[field].config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
