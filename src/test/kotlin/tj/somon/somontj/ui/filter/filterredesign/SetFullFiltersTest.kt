package tj.somon.somontj.ui.filter.filterredesign

import android.graphics.drawable.StateListDrawable
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.CheckedTextView
import android.widget.ListView
import androidx.core.view.allViews
import com.syverix.models.domain.FilterType
import io.reactivex.plugins.RxJavaPlugins
import java.util.Collections
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import stubs.backend.BackendServer
import tj.somon.somontj.Windows
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.ui.categories.select.SelectCategoryActivity
import tj.somon.somontj.ui.filter.FiltersActivityV1
import tj.somon.somontj.ui.listing.HomeTab
import tj.somon.somontj.ui.listing.ListingFragment
import tj.somon.somontj.ui.listing.awaitText
import tj.somon.somontj.ui.listing.tapChip
import tj.somon.somontj.ui.listing.tapView
import tj.somon.somontj.ui.listing.texts
import tj.somon.somontj.view.EditTextComponent
import tj.somon.somontj.view.PickerComponent

/** Job 17: the listing's filters chip opens the full filters, which show the category's attributes and whose count of matches follows the price; applying narrows the listing. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class SetFullFiltersTest {
    private val server = BackendServer().start()
    private lateinit var home: HomeTab

    @After
    fun stop() {
        home.close()
        server.stop()
    }

    @Test
    fun thePriceNarrowsTheCountAndTheListing() {
        home = HomeTab(server)
        home.tapHome("Transport")
        tapView({ home.screen!!.requireView() }, "Cars")
        awaitText({ home.screen!!.requireView() }, "Make")
        val cars = home.screen as ListingFragment
        awaitText({ cars.requireView() }, "Ford Focus 2011")

        cars.tapChip { it.itemType == FilterType.FILTER }
        val filters = home.opened(FiltersActivityV1::class.java)
        val screen = { filters.window.decorView }
        listOf("Make", "Year", "Mileage", "2 ads").forEach { awaitText(screen, it) }
        // The makes open as rows a finger can tap, a ticked one marked unlike the others, above buttons as tall.
        filters.findViewById<View>(R.id.attrsContainer).allViews.filterIsInstance<PickerComponent<*>>().first { it.key == "attrs__car-make" }.editText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val choices = Windows.dialog { it.findViewById<View>(R.id.listView) != null }!!
        val list = choices.findViewById<ListView>(R.id.listView).apply { performItemClick(getChildAt(0), 0, 0) }
        val (ticked, unticked) = list.getChildAt(0) as CheckedTextView to list.getChildAt(1) as CheckedTextView
        val mark = ticked.checkMarkDrawable as? StateListDrawable
        assertTrue("the ticked row's mark is $mark", mark != null && mark.findStateDrawableIndex(ticked.drawableState) != mark.findStateDrawableIndex(unticked.drawableState))
        assertTrue(listOf(ticked, choices.findViewById<View>(R.id.done)).all { it.height >= 40 * filters.resources.displayMetrics.density })
        choices.findViewById<View>(R.id.cancel).performClick()
        filters.findViewById<EditTextComponent>(R.id.pnlPriceMin).editText.setText("6000")
        awaitText(screen, "1 ad")
        filters.findViewById<View>(R.id.applyFilter).performClick()

        home.returnFrom(filters)
        awaitShowing({ texts(cars.requireView()) }) { texts(cars.requireView()).let { "Ford Focus 2011" !in it && "Toyota Corolla 2015" in it } }
    }

    /** A make picked under one category is dropped when the user picks another category in the filters opened from a search. */
    @Test
    fun anotherCategoryDropsTheMake() {
        home = HomeTab(server)
        home.openSearch().requireView().findViewById<EditText>(R.id.searchEditText).apply { setText("a") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        home.await<ListingFragment>().tapChip { it.itemType == FilterType.FILTER }
        val filters = home.opened(FiltersActivityV1::class.java)
        val screen = { filters.window.decorView }
        // The panel opens the picker, whose rows the user taps down to the rubric; taps on the panel come 2 s apart.
        fun pickCategory(vararg rows: String) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            filters.findViewById<PickerComponent<*>>(R.id.pnlSelectCategory).editText.performClick()
            val picker = home.opened(SelectCategoryActivity::class.java, filters)
            rows.forEach { tapView({ picker.window.decorView }, it) }
            home.returnFrom(picker)
        }
        pickCategory("Transport", "Cars")
        awaitText(screen, "2 ads")
        filters.findViewById<View>(R.id.attrsContainer).allViews.filterIsInstance<PickerComponent<*>>().first { it.key == "attrs__car-make" }.editText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val choices = Windows.dialog { it.findViewById<View>(R.id.listView) != null }!!
        choices.findViewById<ListView>(R.id.listView).apply { performItemClick(getChildAt(2), 2, 2) }
        choices.findViewById<View>(R.id.done).performClick()
        awaitText(screen, "1 ad")
        pickCategory("Real estate", "All in Real estate")
        awaitText(screen, "2 ads")
    }

    /** The filters opened offline over an hour after the settings were fetched: the failed settings request leaves the screen running. */
    @Test
    fun failedSettingsLeaveTheFiltersRunning() {
        // Errors that no subscriber took: each would end the app's process on a device.
        val unhandled = Collections.synchronizedList(mutableListOf<Throwable>())
        RxJavaPlugins.setErrorHandler { unhandled += it }
        try {
            home = HomeTab(server)
            home.tapHome("Transport")
            tapView({ home.screen!!.requireView() }, "Cars")
            val cars = home.await<ListingFragment>()
            awaitText({ cars.requireView() }, "Ford Focus 2011")
            // The kept settings are over an hour old, and the server's settings request fails.
            cars.requireContext().getSharedPreferences("remote_setting_spref", 0).edit().putLong("last_settings_update_time", 0L).commit()
            server.timingOut += "items/api_settings/"
            cars.tapChip { it.itemType == FilterType.FILTER }
            val filters = home.opened(FiltersActivityV1::class.java)
            awaitText({ filters.window.decorView }, "2 ads")
            assertEquals(emptyList<Throwable>(), unhandled)
        } finally {
            RxJavaPlugins.setErrorHandler(null)
        }
    }
}
