package tj.somon.somontj

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.presentation.createadvert.ViewCalls
import tj.somon.somontj.presentation.createadvert.injectedInPostAd
import tj.somon.somontj.presentation.createadvert.price.AdPriceContract
import tj.somon.somontj.presentation.createadvert.price.AdPriceFragment
import tj.somon.somontj.presentation.createadvert.openStep
import tj.somon.somontj.presentation.createadvert.saveDraft
import tj.somon.somontj.signIn

/**
 * Job 108: the salary step of a vacancy shows the min/max range only to users that the feature flag
 * puts in its "test" variant; the others get the single salary field.
 */
@RunWith(RobolectricTestRunner::class)
class FeatureFlagVariantTest {
    private val server = BackendServer().start()

    /** Hold the recording views (Moxy keeps its views weakly) and what they were told. */
    private val inVariant = ViewCalls()
    private val inControl = ViewCalls()

    @After
    fun stop() {
        server.stop()
    }

    private fun openSalaryStep(calls: ViewCalls) {
        val presenter = injectedInPostAd(AdPriceFragment()).ignoredPresenter
        presenter.openStep(-108, AdType(3, "Jobs", "jobs"), AdPriceContract.View::class.java, calls)
        presenter.onAttach()
        calls.awaitAny("disablePrice")
        presenter.onDetach()
    }

    @Test
    fun theSalaryRangeShowsOnlyInTheFlagsTestVariant() {
        server.signIn("+10000000001")
        saveDraft(AdItem(-108).apply { setOriginalId(-108); setTitle("Driver"); setCategory(31); setSalaryMin("500"); setSalaryMax("900") })

        setFeatureFlags(mapOf("Salary_Range" to "test"))
        openSalaryStep(inVariant)
        assertEquals(listOf(AdPriceContract.SalaryType.RANGE, null, "500", "900"), inVariant.last { it.first == "bindSalaryMode" }.second)

        setFeatureFlags(mapOf("Salary_Range" to "control"))
        openSalaryStep(inControl)
        assertFalse(inControl.has("bindSalaryMode"))
        assertTrue(inControl.has("bindPrice"))
    }
}
