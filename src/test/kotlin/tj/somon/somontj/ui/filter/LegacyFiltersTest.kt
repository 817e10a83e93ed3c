package tj.somon.somontj.ui.filter

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.OpenedActivities
import tj.somon.somontj.appPrefManager
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.servesTheApp
import tj.somon.somontj.ui.city.ChoosePlaceActivity
import tj.somon.somontj.ui.listing.AdListMVP

/**
 * Job 12, the legacy filters of the old main screen: its filter screen counts the server's matches, a city picked
 * in the place chooser narrows the count, and applying hands back the filter with that city.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyFiltersTest {
    private val server = BackendServer().start().servesTheApp()
    private val screens = OpenedActivities()

    @After
    fun stop() {
        screens.closeAll()
        server.stop()
    }

    @Test
    fun aChosenCityNarrowsTheCountAndTheAppliedFilter() {
        val app = RuntimeEnvironment.getApplication()
        fun ads(n: Int) = app.resources.getQuantityString(R.plurals.adsCount, n, n)
        // The filter CategoryPresenter hands to the screen with no city or area saved.
        val start = AdFilter.Builder().withBusinessType(AdListMVP.BusinessType.ALL).withCities(listOf()).withLocation(null).build()
        val filters = screens.open(FiltersActivity::class.java, FiltersActivity.getStartIntent(app, start))
        awaitShowing({ filters.binding.adsCount.text }) { filters.binding.adsCount.text == ads(6) }

        // The city field opens the place chooser once the settings are in (its clicks are debounced).
        awaitShowing { filters.binding.pnlSelectCity.editText.performClick(); shadowOf(filters).peekNextStartedActivityForResult() != null }
        val request = shadowOf(filters).nextStartedActivityForResult.intent
        assertEquals(ChoosePlaceActivity::class.java.name, request.component?.className)
        val chooser = screens.open(ChoosePlaceActivity::class.java, request)
        val list = chooser.findViewById<RecyclerView>(R.id.rvCities)
        fun row(name: String) = list.children.firstOrNull { it.findViewById<TextView>(R.id.tvName)?.text == name }
        awaitShowing({ list.children.map { it.findViewById<TextView>(R.id.tvName)?.text }.toList() }) { row("Rivertown") != null }
        row("Rivertown")!!.performClick()
        awaitShowing { chooser.findViewById<View>(R.id.btnContinue).performClick(); chooser.isFinishing }
        shadowOf(filters).receiveResult(request, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)

        // Rivertown holds two of the six adverts.
        awaitShowing({ filters.binding.adsCount.text }) { filters.binding.adsCount.text == ads(2) }
        awaitShowing { filters.binding.applyFilter.performClick(); filters.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(filters).resultCode)
        val applied = shadowOf(filters).resultIntent.getParcelableExtra<AdFilter>("net.syverix.jacars.EXTRA_AD_FILTER")!!
        assertEquals(listOf(2), applied.cities.map { it.cityId })
    }

    /** The place chooser, left while its places load (its load is dropped on stop), loads them again on return. */
    @Test
    fun aChooserLeftWhileLoadingLoadsItsPlacesOnReturn() {
        val app = RuntimeEnvironment.getApplication()
        val start = AdFilter.Builder().withBusinessType(AdListMVP.BusinessType.ALL).withCities(listOf()).withLocation(null).build()
        val filters = screens.open(FiltersActivity::class.java, FiltersActivity.getStartIntent(app, start))
        awaitShowing { filters.binding.pnlSelectCity.editText.performClick(); shadowOf(filters).peekNextStartedActivityForResult() != null }
        val request = shadowOf(filters).nextStartedActivityForResult.intent
        // The places are due for a refresh, and the server answers only after the user has left the chooser.
        appPrefManager().clearCitiesUpdateTime()
        val chooser = synchronized(server.store) { Robolectric.buildActivity(ChoosePlaceActivity::class.java, request).setup().pause().stop() }
        chooser.restart().resume()
        val list = chooser.get().findViewById<RecyclerView>(R.id.rvCities)
        awaitShowing({ list.adapter?.itemCount }) { list.children.any { it.findViewById<TextView>(R.id.tvName)?.text == "Rivertown" } }
        chooser.pause().stop().destroy()
    }
}
