package tj.somon.somontj.ui.home

import android.content.Intent
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import net.syverix.jacars.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tj.somon.somontj.AppActivity
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.main.MainFlowFragment

/**
 * Test helper for the home and favourites jobs: the app started as a user starts it (AppActivity
 * with [intent], the splash, then the main tabs), against the stand-in the test set up.
 */
class MainTabs(intent: Intent = AppActivity.startIntent(org.robolectric.RuntimeEnvironment.getApplication())) {
    private val controller = Robolectric.buildActivity(AppActivity::class.java, intent).setup()
    val activity: AppActivity get() = controller.get()
    val main: MainFlowFragment = await()
    val bottomNavigation: BottomNavigationView get() = main.requireView().findViewById(R.id.bottomNavigation)

    /** Taps the bottom tab [id] (R.id.tab_...). */
    fun tab(id: Int) {
        bottomNavigation.findViewById<View>(id).performClick()
        idle()
    }

    /** Waits until a resumed, shown [T] stands anywhere in the activity's fragments. */
    inline fun <reified T : Fragment> await(): T {
        var found: T? = null
        awaitShowing({ fragments(activity.supportFragmentManager) }) {
            found = fragments(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isResumed && !it.isHidden }
            found != null
        }
        return found!!
    }

    fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + if (it.isAdded) fragments(it.childFragmentManager) else emptyList() }

    /** Turns the main looper, with its clock, for [millis]. */
    fun idle(millis: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Lets requests still on their way finish, then closes the app. */
    fun close() {
        idle(1000)
        if (!activity.isDestroyed) controller.pause().stop().destroy()
    }
}

/** The Compose semantics nodes under this view (merged as a user's tap and a reader see them), laid out now. */
fun View.composeNodes(): List<SemanticsNode> {
    fun View.roots(): List<ViewRootForTest> = listOfNotNull(this as? ViewRootForTest) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).roots() } } ?: emptyList())
    fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    return roots().flatMap { it.measureAndLayoutForTest(); it.semanticsOwner.rootSemanticsNode.all() }
}

/** The words a node shows (its texts and content descriptions). */
fun SemanticsNode.words(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

/** Every text the Compose content under this view shows. */
fun View.composeTexts(): List<String> = composeNodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

/** Scrolls the Compose list under this view down, as a user swipes, until it shows [text]. */
fun View.scrollDownTo(text: String) = awaitShowing({ composeTexts() }) {
    text in composeTexts() || false.also { composeNodes().first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 300f) }
}

/** Taps a node as a user does (its click action), then lets the screen answer. */
fun SemanticsNode.tap() {
    config[SemanticsActions.OnClick].action!!()
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Compose's main-thread dispatcher is one per JVM: a test before may have left it waiting on a
 * frame callback that its ended looper dropped. Posting that callback again lets the screens recompose.
 */
fun wakeCompose() {
    val ui = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    ui.choreographer.postFrameCallback(AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback")
        .apply { isAccessible = true }.get(ui) as Choreographer.FrameCallback)
}
