package tj.somon.somontj.presentation.createadvert

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.syverix.presentation.locationfilter.LocationFilterFragment
import java.io.File
import java.time.Duration
import net.syverix.jacars.R
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.CreateNewAdActivity
import tj.somon.somontj.Environment
import tj.somon.somontj.Windows
import tj.somon.somontj.assertSeenInOrder
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.navigationButton
import tj.somon.somontj.newproject.awaitFragment
import tj.somon.somontj.newproject.row
import tj.somon.somontj.newproject.rowTexts
import tj.somon.somontj.newproject.texts
import tj.somon.somontj.newproject.waitBeforeTap
import tj.somon.somontj.presentation.createadvert.finalstep.AdFinalStepFragment
import tj.somon.somontj.presentation.createadvert.photo.AdAddPhotoFragment
import tj.somon.somontj.presentation.createadvert.price.AdPriceFragment
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.ui.city.SelectLocationActivity
import tj.somon.somontj.ui.menu.AppMenu

/**
 * Test helper for the post-an-advert jobs: the app started with [phone] signed in, its Post tab
 * tapped, and the step screens that it opens (CreateNewAdActivity) gone through by taps.
 */
class PostAdFlow(server: BackendServer, phone: String) {
    val app = AppMenu(server, phone)
    val activity: CreateNewAdActivity

    init {
        // The user allows the app to read their photos when Android asks.
        shadowOf(app.activity.application).grantPermissions(*Environment.getReadPermissions())
        app.tabs.selectedItemId = R.id.tab_post
        awaitShowing { shadowOf(app.activity).peekNextStartedActivity() != null }
        activity = app.openStarted(CreateNewAdActivity::class.java)
    }

    /** The step shown. */
    fun step(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.container)

    /** Waits until the step shown is a resumed [T]. */
    inline fun <reified T : Fragment> await(): T {
        awaitShowing({ step() }) { (step() as? T)?.isResumed == true }
        return step() as T
    }

    private fun View.all(): List<View> = listOf(this) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } }.orEmpty())

    /** Asserts that the step's views [ids] show whole, in this order, below the toolbar. */
    fun assertSeen(vararg ids: Int) = assertSeenInOrder(activity.findViewById(R.id.toolbar), *ids.map { step()!!.requireView().findViewById<View>(it) }.toTypedArray())

    /** The texts the step shows. */
    fun texts(): List<String> = activity.window.decorView.all().filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** Waits until the step shows [text], then taps it (or the row that holds it). */
    fun tap(text: String) {
        val shown = { activity.window.decorView.all().firstOrNull { it is TextView && it.isShown && it.text.toString() == text } }
        awaitShowing({ texts() }) { shown() != null }
        var view = shown()!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        press(view)
    }

    /** Taps [text] on a Compose screen over the steps once it takes taps (its button may show a frame before that). */
    fun tapScreen(text: String) = awaitShowing({ Windows.texts() }) { runCatching { Windows.tap(text) }.isSuccess }

    /** Taps the Compose slot of [screen] that shows no text of its own, right above its [caption] (as the VIN photo slots). */
    fun tapSlot(screen: Activity, caption: String) {
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        awaitShowing({ Windows.texts() }) {
            Windows.await(caption)
            val nodes = screen.window.decorView.all().filterIsInstance<ViewRootForTest>()
                .flatMap { it.apply { measureAndLayoutForTest() }.semanticsOwner.rootSemanticsNode.all() }
            val text = nodes.first { caption in it.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { t -> t.text } }
            nodes.filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.bottom <= text.boundsInRoot.top }
                .maxByOrNull { it.boundsInRoot.bottom }?.config?.get(SemanticsActions.OnClick)?.action?.invoke() == true
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [text] into the field [id] of the step (its own edit text or the one it holds). */
    fun type(id: Int, text: String) {
        awaitShowing({ texts() }) { step()?.view?.findViewById<View>(id)?.isShown == true }
        (step()!!.requireView().findViewById<View>(id).all().first { it is EditText } as EditText).setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the view [id] of the step (one that shows no text). */
    fun click(id: Int) {
        awaitShowing({ texts() }) { step()?.view?.findViewById<View>(id)?.isShown == true }
        press(step()!!.requireView().findViewById(id))
    }

    /** Taps the bar's back arrow. */
    fun back() {
        press(activity.findViewById<Toolbar>(R.id.toolbar).navigationButton()!!)
    }

    /** A user taps once the view is enabled, a moment after it shows (the app drops taps within 2 s of the last one). */
    private fun press(view: View) {
        awaitShowing({ texts() }) { view.isEnabled }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screen that the step opened for its result (a gallery, the location picker, the VIN scanner), taken off the list of started screens. */
    fun opened(): Intent {
        val shadow = shadowOf(activity)
        awaitShowing {
            // Screens started with no result asked (this one, by the main screen) are passed over.
            while (shadow.peekNextStartedActivityForResult()?.let { it.requestCode < 0 } == true) shadow.nextStartedActivityForResult
            shadow.peekNextStartedActivityForResult() != null
        }
        return shadow.nextStartedActivityForResult.intent
    }

    /** A new photo on the device. */
    fun newPhoto(): Uri {
        val file = File.createTempFile("photo", ".jpeg", activity.cacheDir)
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    /** The screen that [from] opened for its result answers [result]. */
    fun answer(result: Intent?, from: Activity = activity, request: Intent = opened()) {
        shadowOf(from).receiveResult(request, Activity.RESULT_OK, result)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Picks [count] new photos in the gallery that the step opened. */
    fun pickPhotos(count: Int) = answer(Intent().putParcelableArrayListExtra("intent_path", ArrayList((1..count).map { newPhoto() })))

    /** Picks [city] in the place picker that the step opened (started as Android starts it), and hands its answer back. */
    fun pickPlace(city: String) {
        val request = opened()
        val picker = app.activities.open(SelectLocationActivity::class.java, request)
        val places = picker.awaitFragment<LocationFilterFragment>().requireView().findViewById<RecyclerView>(R.id.rvFilters)
        awaitShowing({ places.rowTexts() }) { city in places.rowTexts() }
        waitBeforeTap()
        places.row { city in it.texts() }.performClick()
        awaitShowing { picker.isFinishing }
        answer(shadowOf(picker).resultIntent, request = request)
    }

    /** Goes as a motorcycle for [price] in Hillside to the final step, past its year, to the title and description. */
    fun motorcycleToTitle(price: String): AdFinalStepFragment {
        tap("Transport")
        await<AdAddPhotoFragment>()
        tap("Next")
        tap("Motorcycles")
        await<AdPriceFragment>()
        type(R.id.ad_price, price)
        tap("Next")
        pickPlace("Hillside")
        await<AdFinalStepFragment>()
        tap("Next")
        awaitShowing({ texts() }) { step()?.view?.findViewById<View>(R.id.ad_title)?.isShown == true }
        return step() as AdFinalStepFragment
    }

    fun close() = app.close()
}

/** The draft that the steps write (the newest one). */
fun postedDraft(): AdItem = SafeRealm.get().realm().where(AdItem::class.java).findAll().last()!!
