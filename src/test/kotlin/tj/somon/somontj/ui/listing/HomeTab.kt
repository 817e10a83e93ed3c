package tj.somon.somontj.ui.listing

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
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.syverix.models.domain.FastFilter
import com.xwray.groupie.GroupieAdapter
import net.syverix.jacars.R
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.AppActivity
import tj.somon.somontj.OpenedActivities
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.onScreen
import tj.somon.somontj.parceled
import tj.somon.somontj.servesTheApp
import tj.somon.somontj.signIn
import tj.somon.somontj.model.fastfilter.FastFilterItem
import tj.somon.somontj.ui.categories.CategoriesFlowFragment
import tj.somon.somontj.ui.categories.MainSearchFragment
import tj.somon.somontj.ui.home.HomeComposeFragment
import tj.somon.somontj.ui.home.wakeCompose
import tj.somon.somontj.ui.main.MainFlowFragment

/**
 * Test helper for the browse jobs: the app started by its launcher, AppActivity, against the
 * backend stand-in with [phone] signed in (or no one), on the home tab, whose screens stack in the
 * tab's flow; taps as a user does.
 */
class HomeTab(private val server: BackendServer, phone: String? = null) {
    private val controller = Robolectric.buildActivity(AppActivity::class.java)
    val activity: AppActivity get() = controller.get()
    val flow: CategoriesFlowFragment
    private val opened = OpenedActivities()
    private val requests = mutableMapOf<Activity, Pair<Activity, Intent>>()

    init {
        server.servesTheApp()
        phone?.let { server.signIn(it) }
        controller.setup()
        fun flow() = activity.supportFragmentManager.fragments.filterIsInstance<MainFlowFragment>().firstOrNull()
            ?.childFragmentManager?.findFragmentByTag("tab_home") as? CategoriesFlowFragment
        awaitShowing({ activity.supportFragmentManager.fragments }) { flow()?.isResumed == true }
        flow = flow()!!
    }

    /** The screen the tab shows on top. */
    val screen: Fragment? get() = flow.childFragmentManager.findFragmentById(R.id.container)

    /** Waits until the tab shows a [T], resumed. */
    inline fun <reified T : Fragment> await(): T {
        awaitShowing({ screen }) { (screen as? T)?.isResumed == true }
        return screen as T
    }

    /** Taps the home screen's tile or bar that reads [text]. */
    fun tapHome(text: String) = tapText(await<HomeComposeFragment>().requireView(), text)

    /** Taps the home screen's search bar, which reads how many adverts there are, and returns the search screen. */
    fun openSearch(): MainSearchFragment {
        tapHome("${server.store.adverts.values.count(server.store::visible)} adverts")
        return await()
    }

    /** The activity that [from] (the app's, unless told) started last, once it started one of [type], opened as Android opens it. */
    fun <T : Activity> opened(type: Class<T>, from: Activity = activity): T {
        var intent: Intent? = null
        awaitShowing { shadowOf(from).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == type.name }?.also { intent = it } != null }
        return opened.open(type, intent!!.parceled()).also { requests[it] = from to intent!! }
    }

    /** Hands what [child] finished with back to the activity that started it, as Android does when it closes. */
    fun returnFrom(child: Activity) {
        awaitShowing { child.isFinishing }
        val (parent, request) = requests.getValue(child)
        shadowOf(parent).receiveResult(request, shadowOf(child).resultCode, shadowOf(child).resultIntent?.parceled())
    }

    fun close() {
        opened.closeAll()
        if (!activity.isDestroyed) controller.pause().stop().destroy()
    }
}

/** Waits until [view] shows [text], and returns what it shows. */
fun awaitText(view: () -> View, text: String): List<String> {
    awaitShowing({ texts(view()) }) { text in texts(view()) }
    return texts(view())
}

/** Asserts that the advert card under [view] titled [title] shows each of [attributes] whole inside the card, one after another on its row, none over another. */
fun assertAttributesShown(view: View, title: String, vararg attributes: String) {
    shadowOf(Looper.getMainLooper()).idle()
    val card = generateSequence(view.allViews.first { it is TextView && it.isShown && it.text.toString() == title }) { it.parent as? View }
        .first { it.findViewById<View>(R.id.rvFeatureAttributes) != null }
    val shown = card.findViewById<View>(R.id.rvFeatureAttributes).allViews.filter { it.id == R.id.textAttributeName && it.isShown }
        .associate { (it as TextView).text.toString().trim() to it.onScreen() }
    val boxes = attributes.map { shown[it] }
    assertTrue("$title's card at ${card.onScreen()} shows its attributes $shown, not each of ${attributes.toList()} whole in it",
        boxes.all { it != null && !it.isEmpty && card.onScreen().contains(it) })
    boxes.zipWithNext().forEach { (a, b) -> assertTrue("$title's attributes overlap: $shown", b!!.left >= a!!.right) }
}

/** Taps the listing's fast-filter chip whose filter matches [which] (the sorting and filters chips show only an icon). */
fun ListingFragment.tapChip(which: (FastFilter) -> Boolean) {
    val chips = requireView().findViewById<RecyclerView>(R.id.rvFastFilters)
    fun position() = (0 until (chips.adapter?.itemCount ?: 0)).firstOrNull { which(((chips.adapter as GroupieAdapter).getItem(it) as FastFilterItem).fastFilter) }
    awaitShowing({ texts(chips) }) { position()?.let { chips.findViewHolderForAdapterPosition(it) } != null }
    chips.findViewHolderForAdapterPosition(position()!!)!!.itemView.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The texts [view] shows, in the order of its tree (Compose rows and text fields' labels, which their layout draws, too). */
fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is TextInputLayout -> listOfNotNull(view.hint?.toString()?.takeIf { view.isHintEnabled && it.isNotBlank() }) + (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    view is ViewRootForTest -> composeTexts(view) + (0 until (view as ViewGroup).childCount).flatMap { texts(view.getChildAt(it)) }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The Compose nodes under [view], merged as a user sees them (laid out first). */
fun composeNodes(view: View): List<SemanticsNode> {
    fun View.composeRoot(): ViewRootForTest? = this as? ViewRootForTest
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).composeRoot() } }
    fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    return view.composeRoot()?.apply { measureAndLayoutForTest() }?.semanticsOwner?.rootSemanticsNode?.all().orEmpty()
}

/** The texts the Compose screen under [view] shows. */
fun composeTexts(view: View): List<String> = composeNodes(view).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** Waits until a Compose element under [view] reads a text that starts with [text], then taps it as a user does. */
fun tapText(view: View, text: String) {
    fun target() = composeNodes(view).firstOrNull { node ->
        SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith(text) }
    }
    wakeCompose()
    awaitShowing({ composeTexts(view) }) { target() != null }
    target()!!.config[SemanticsActions.OnClick].action!!()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Waits until [fragments] hold a [T] (a sheet or a dialog) with its view, and returns it. */
inline fun <reified T : Fragment> awaitShown(fragments: FragmentManager): T {
    awaitShowing({ fragments.fragments }) { fragments.fragments.any { it is T && it.isResumed } }
    return fragments.fragments.filterIsInstance<T>().first { it.isResumed }
}

/** Waits until [view] shows a text that starts with [text], then taps it, or the row that holds it, as a user does. */
fun tapView(view: () -> View, text: String) {
    fun View.find(): View? = if (this is TextView && this.text?.startsWith(text) == true && isShown) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find() } }
    awaitShowing({ texts(view()) }) { view().find() != null }
    generateSequence(view().find()) { it.parent as? View }.first { it.isClickable }.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
