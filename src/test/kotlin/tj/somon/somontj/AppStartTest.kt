package tj.somon.somontj

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import java.io.File
import net.syverix.jacars.R
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.request.CachePolicy
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.ui.launch.DebugFragment
import tj.somon.somontj.ui.main.MainFlowFragment
import tj.somon.somontj.utils.AppSettings

/**
 * Job 1, the start, and the README's start command: the real Application and AppActivity, the splash
 * registering the device with the stand-in server, then MainFlowFragment on the home tab. It prints what the first screen holds and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private val server = BackendServer().start().apply { trustItself() }

    init {
        // Coil decodes fetched images on worker threads, where Robolectric's native graphics runtime at times
        // aborts the JVM ("JniConstants: Class not found: java/nio/FloatBuffer", coil-kt/coil#3049): in this
        // one native-graphics test Coil neither fetches images nor reads its disk cache.
        SingletonImageLoader.setUnsafe(SingletonImageLoader.Factory {
            ImageLoader.Builder(it).networkCachePolicy(CachePolicy.DISABLED).diskCachePolicy(CachePolicy.DISABLED).build()
        })
    }

    @After
    fun stop() {
        server.stop()
        SingletonImageLoader.reset()
    }

    @Test
    fun startRegistersTheDeviceAndOpensTheHomeTab() {
        AppSettings.storeAntiblockServer(server.address)
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        val main = awaitFragment(activity) { it is MainFlowFragment } as MainFlowFragment
        assertTrue(PrefManager(Application.instance, Gson()).getDeviceInfo().id in server.store.devices)

        val tabs = main.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation)
        assertEquals(R.id.tab_home, tabs.selectedItemId)
        // The device has free space: the start warns of none.
        assertFalse(ShadowToast.showedToast(activity.getString(R.string.warning_available_space)))
        println("First screen: " + texts(activity.window.decorView).joinToString(" | "))
        screenshot(activity.window.decorView, File("target/start-screen.png"))
    }

    /** Job 2: each tab shows its own flow and hides the others; the post tab opens the post screen instead. */
    @Test
    fun bottomTabsSwitchTheShownFlow() {
        AppSettings.storeAntiblockServer(server.address)
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        val main = awaitFragment(activity) { it is MainFlowFragment } as MainFlowFragment
        val tabs = main.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // Every tab shows its name, not only the chosen one.
        for (item in tabs.menu.children) {
            val labels = (tabs.findViewById<View>(item.itemId) as ViewGroup).allViews.filterIsInstance<TextView>()
            assertTrue("${item.title} has no label", labels.any { it.isShown && it.text == item.title })
        }
        for ((id, tag) in listOf(R.id.tab_favorites to "tab_favorites", R.id.tab_chats to "tab_chats", R.id.tab_menu to "tab_menu", R.id.tab_home to "tab_home")) {
            tabs.selectedItemId = id
            idle()
            val shown = main.childFragmentManager.fragments.filter { it.tag?.startsWith("tab_") == true && !it.isHidden }
            assertEquals(listOf(tag), shown.map { it.tag })
        }
        tabs.selectedItemId = R.id.tab_post
        idle()
        assertEquals(R.id.tab_home, tabs.selectedItemId)
        main.showBottomNavigation(false)
        assertEquals(View.GONE, tabs.visibility)
    }

    /** Job 9: the developer screen stores the chosen server, API version and port, then opens the main tabs again. */
    @Test
    fun developerScreenStoresTheServerChoiceAndStarts() {
        AppSettings.storeAntiblockServer(server.address)
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        awaitFragment(activity) { it is MainFlowFragment }
        activity.supportFragmentManager.beginTransaction().replace(R.id.container, DebugFragment()).commitNow()
        val debug = activity.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
        debug.findViewById<Spinner>(R.id.spApiUrl).setSelection(1)
        idle()
        // A port would be put into every request's address; a blank field stores none.
        debug.findViewById<EditText>(R.id.etPort).setText("  ")
        debug.findViewById<CheckBox>(R.id.cbChucker).isChecked = true
        debug.findViewById<View>(R.id.btnOk).performClick()
        // A new server choice clears the stored (antiblock) server; point the app back at the stand-in.
        assertEquals(null, AppSettings.getAntiblockServer())
        AppSettings.storeAntiblockServer(server.address)

        awaitFragment(activity) { it is MainFlowFragment }
        val prefs = PrefManager(activity.applicationContext, Gson())
        assertEquals("http://127.0.0.1:8080", prefs.server)
        assertEquals("", prefs.port)
        assertEquals(true, prefs.isChuckerEnable())
    }

    private fun idle() {
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
    }

    private fun awaitFragment(activity: FragmentActivity, match: (Fragment) -> Boolean): Fragment {
        repeat(40) {
            idle()
            activity.supportFragmentManager.fragments.firstOrNull(match)?.let { return it }
        }
        error("no such screen; shown: " + activity.supportFragmentManager.fragments + " " + texts(activity.window.decorView))
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun screenshot(view: View, file: File) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
