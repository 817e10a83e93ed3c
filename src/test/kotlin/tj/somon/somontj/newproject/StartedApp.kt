package tj.somon.somontj.newproject

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tj.somon.somontj.AppActivity
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.categories.viewmodel.CategoriesViewModel
import tj.somon.somontj.ui.home.HomeComposeFragment
import tj.somon.somontj.ui.home.wakeCompose

/**
 * Test helper for the real-estate jobs: the app started as a user starts it (AppActivity, pointed at
 * the stand-in by the test), waiting on its home tab; screens are found and tapped as shown.
 */
class StartedApp {
    private val controller = Robolectric.buildActivity(AppActivity::class.java).setup()
    val activity: AppActivity get() = controller.get()

    init {
        wakeCompose()
        await<HomeComposeFragment>()
    }

    /** The home tab's router, which the home screen's own taps navigate with. */
    val router get() = ViewModelProvider(activity)[CategoriesViewModel::class.java].router

    inline fun <reified T : Fragment> await(): T = activity.awaitFragment()

    /** Lets requests still on their way finish, then closes the app. */
    fun close() {
        val end = System.currentTimeMillis() + 1000
        awaitShowing { System.currentTimeMillis() > end }
        if (!activity.isDestroyed) controller.pause().stop().destroy()
    }
}

/** Waits until a resumed [T] shows among this activity's fragments, at any depth. */
inline fun <reified T : Fragment> FragmentActivity.awaitFragment(): T {
    awaitShowing({ fragments().map { it.javaClass.simpleName } }) { fragments().any { it is T && it.isResumed } }
    return fragments().last { it is T && it.isResumed } as T
}

fun FragmentActivity.fragments(): List<Fragment> = all(supportFragmentManager)

private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

/** Lets the app's double-tap guard (a second tap within a second is dropped) pass the next tap. */
fun waitBeforeTap() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

private fun View.composeRoots(): List<ViewRootForTest> = listOfNotNull(this as? ViewRootForTest) +
    ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).composeRoots() } } ?: emptyList())

private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

private fun View.nodes() = composeRoots().flatMap { it.apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode.all() }

/** The texts that the Compose content under this view shows. */
fun View.composeTexts(): List<String> = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** Taps the Compose element that shows [text] (its nearest clickable ancestor), as a user's tap does. */
fun View.tapText(text: String) {
    waitBeforeTap()
    val node = nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
}

/** The texts of the shown views under this one. */
fun View.texts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOfNotNull(text?.toString()?.takeIf { it.isNotBlank() })
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The first row of this list that [matches], scrolled to as a user scrolls. */
fun RecyclerView.row(matches: (View) -> Boolean): View = (0 until (adapter?.itemCount ?: 0)).firstNotNullOf { i ->
    scrollTo(i)
    findViewHolderForAdapterPosition(i)?.itemView?.takeIf(matches)
}

private fun RecyclerView.scrollTo(position: Int) {
    scrollToPosition(position)
    measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    layout(left, top, right, bottom)
}

/** The texts of every row of this list (of the view [id] in each row, when given), scrolled through as a user scrolls. */
fun RecyclerView.rowTexts(id: Int = View.NO_ID): List<String> = (0 until (adapter?.itemCount ?: 0)).flatMap { i ->
    scrollTo(i)
    findViewHolderForAdapterPosition(i)?.itemView?.let { if (id == View.NO_ID) it else it.findViewById(id) }?.texts().orEmpty()
}
