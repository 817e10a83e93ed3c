package tj.somon.somontj.ui.advertdetailredesign

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import kotlinx.coroutines.job
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import tj.somon.somontj.AppActivity
import tj.somon.somontj.OpenedActivities
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.advertdetailredesign.mapper.AdvertDetailViewTypeItem
import tj.somon.somontj.ui.home.wakeCompose

/** The texts that [this] view and those under it show. */
fun View.shownTexts(): List<String> = when {
    !isShown -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
    else -> emptyList()
}

/** The Compose elements under [this] view (a window's decor view or a screen's view), laid out as shown. */
fun View.composeNodes(): List<SemanticsNode> {
    fun View.roots(): List<ViewRootForTest> = listOfNotNull(this as? ViewRootForTest) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).roots() } } ?: emptyList())
    return roots().flatMap { it.apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode.all() }
}

private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

/** The text a Compose element shows, else the words that describe it. */
val SemanticsNode.text: String
    get() = (config.getOrNull(SemanticsProperties.Text) ?: config.getOrNull(SemanticsProperties.ContentDescription))?.joinToString { "$it" }.orEmpty()

/** The Compose elements of the app's windows (screens, dialogs, sheets), the newest window's first. */
fun composeNodes(): List<SemanticsNode> {
    val global = Class.forName("android.view.WindowManagerGlobal").let { it.getMethod("getInstance").invoke(null) }
    val names = global.javaClass.getMethod("getViewRootNames").invoke(global) as Array<String>
    val windows = names.map { global.javaClass.getMethod("getRootView", String::class.java).invoke(global, it) as View }
    return windows.reversed().filter { it.isShown }.flatMap { it.composeNodes() }
}

/** Waits until a Compose element shows [text], then taps it (or the clickable around it) as a user does. */
fun tapText(text: String) {
    wakeCompose()
    awaitShowing({ composeNodes().map { it.text }.filter { it.isNotEmpty() } }) { composeNodes().any { it.text == text } }
    var node: SemanticsNode? = composeNodes().first { it.text == text }
    while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Types [value] into the Compose text field labelled [label]. */
fun typeInto(label: String, value: String) {
    fun field() = composeNodes().firstOrNull { f -> SemanticsActions.SetText in f.config && f.all().any { it.text == label } }
    awaitShowing({ composeNodes().map { it.text }.filter { it.isNotEmpty() } }) { field() != null }
    field()!!.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
    shadowOf(Looper.getMainLooper()).idle()
}

/** Waits until a Compose element shows [text]. */
fun awaitText(text: String) = awaitShowing({ composeNodes().map { it.text }.filter { it.isNotEmpty() } }) { composeNodes().any { it.text == text } }

/**
 * Test helper: the advert page of [advertId] as the app opens it from its advert push
 * (lc://advert/<id>): AppActivity takes the target and starts the page that the remote config's
 * card_ads_variant names ([design]); [screens] opens that page as Android starts it. The app's own
 * screen then goes, so that taps and texts reach the page's windows alone.
 */
fun <T : Activity> openAdvertFromApp(
    screens: OpenedActivities, type: Class<T>, advertId: Int,
    design: AdvertDetailRemoteConfigType = AdvertDetailRemoteConfigType.OLD_DESIGN,
): T {
    Firebase.remoteConfig.setDefaultsAsync(mapOf("card_ads_variant" to design.type))
    var page: Intent? = null
    try {
        val push = AppActivity.startIntent(RuntimeEnvironment.getApplication()).putExtra(AppActivity.EXTRA_PUSH_OR_DEEPLINK, "lc://advert/$advertId/")
        val app = Robolectric.buildActivity(AppActivity::class.java, push).setup()
        awaitShowing { generateSequence { shadowOf(app.get()).nextStartedActivity }.firstOrNull { it.component?.className == type.name }?.also { page = it } != null }
        app.pause().stop().destroy()
    } finally {
        Firebase.remoteConfig.setDefaultsAsync(emptyMap())
    }
    return screens.open(type, page!!)
}

/**
 * Test helper: the redesigned advert page of [advertId] opened as the app opens it, once it has loaded
 * and settled: the page goes on loading its parts (recommendations, the review entry's lead) on worker
 * threads, each writing back its copy of the whole page state, so that a part landing around a tap
 * takes the tap's change back (the contacts sheet closed again). A user waits for the page first.
 */
class AdvertPage(advertId: Int) {
    private val screens = OpenedActivities()
    val activity = openAdvertFromApp(screens, AdvertDetailRedesignActivity::class.java, advertId, AdvertDetailRemoteConfigType.NEW_DESIGN)
    val fragment = activity.supportFragmentManager.fragments.filterIsInstance<AdvertDetailRedesignFragment>().single()
    val viewModel = ViewModelProvider(fragment)[AdvertDetailRedesignViewModel::class.java]
    val state get() = viewModel.provideState().value as AdvertDetailRedesignState.UiState

    init {
        awaitShowing({ state }) { state.advertId == advertId && !state.isLoading }
        awaitShowing({ work() }) { work().isEmpty() }
    }

    /** The page's work still on its way: its view model's running coroutines. */
    private fun work() = viewModel.viewModelScope.coroutineContext.job.children.filter { it.isActive }.toList()

    /** Taps [block] on the page as a user does: scrolls the page's grid to it, then clicks it. */
    fun tapBlock(block: AdvertDetailViewTypeItem) {
        val grid = scrollTo(block)
        grid.children.filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.top >= grid.boundsInRoot.top }
            .minBy { it.boundsInRoot.top }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Scrolls the page's grid to [block] as a user does; the grid's node. */
    fun scrollTo(block: AdvertDetailViewTypeItem): SemanticsNode {
        fun View.composeRoot(): ViewRootForTest? = this as? ViewRootForTest
            ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).composeRoot() } }
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        wakeCompose()
        // The page's Compose content joins its view at its first frame, which a slow machine may not have drawn yet.
        awaitShowing { fragment.requireView().composeRoot() != null }
        val root = fragment.requireView().composeRoot()!!
        fun grid() = root.apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode.all()
            .firstOrNull { SemanticsActions.ScrollToIndex in it.config }
        fun index() = grid()?.config?.getOrNull(SemanticsProperties.IndexForKey)?.invoke(block::class.simpleName!!) ?: -1
        awaitShowing({ grid()?.config }) { index() >= 0 }
        // From here frames come only as the clock moves, so idling ends though a spinner below animates for ever.
        ShadowChoreographer.setPaused(true)
        grid()!!.config[SemanticsActions.ScrollToIndex].action!!(index())
        shadowOf(Looper.getMainLooper()).idle()
        return grid()!!
    }

    fun close() = screens.closeAll()
}
