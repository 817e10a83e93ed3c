package tj.somon.somontj.presentation.createadvert.price

import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.presentation.createadvert.ViewCalls
import tj.somon.somontj.presentation.createadvert.draft
import tj.somon.somontj.presentation.createadvert.injectedInPostAd
import tj.somon.somontj.presentation.createadvert.openStep
import tj.somon.somontj.presentation.createadvert.saveDraft
import tj.somon.somontj.setFeatureFlags
import tj.somon.somontj.signIn

/** The salary range rules of the vacancy price step: bound errors while editing and on "Next", and equal bounds collapsing to one salary. */
@RunWith(RobolectricTestRunner::class)
class SalaryRangeRulesTest {
    private val server = BackendServer().start()
    private val calls = ViewCalls()
    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun boundsAreCheckedAndEqualBoundsBecomeOneSalary() {
        server.signIn("+10000000001")
        saveDraft(AdItem(-208).apply { setOriginalId(-208); setTitle("Driver"); setCategory(31); setSalaryMin("8000"); setSalaryMax("5000") })
        setFeatureFlags(mapOf("Salary_Range" to "test"))
        val presenter = injectedInPostAd(AdPriceFragment()).ignoredPresenter
        presenter.openStep(-208, AdType(3, "Jobs", "jobs"), AdPriceContract.View::class.java, calls)
        presenter.onAttach()
        calls.awaitAny("disablePrice")

        // Min above max is flagged on min, and the step does not go on.
        calls.clear()
        presenter.onNextActionClicked()
        assertEquals(text(R.string.salary_range_min_greater_than_max), calls.arg("setSalaryMinError"))
        assertFalse(calls.has("checkErrors"))

        // A blank min with a max asks for the min, while editing and on "Next".
        calls.clear()
        presenter.onSalaryMinChanged("   ")
        assertEquals(text(R.string.salary_min_required_when_max_provided), calls.arg("setSalaryMinError"))
        assertNull(calls.arg("setSalaryMaxError"))
        assertNull(draft(-208).salaryMin)
        calls.clear()
        presenter.onNextActionClicked()
        assertEquals(text(R.string.salary_min_required_when_max_provided), calls.arg("setSalaryMinError"))

        // A zero max is refused while editing.
        calls.clear()
        presenter.onSalaryMaxChanged("0")
        presenter.onSalaryMinChanged("100")
        assertEquals(text(R.string.salary_max_must_be_greater_than_zero), calls.arg("setSalaryMaxError"))

        // Equal bounds (trimmed, "5000" and "5000.0") are saved as one salary on "Next".
        presenter.onSalaryMaxChanged("5000.0")
        presenter.onSalaryMinChanged(" 5000 ")
        calls.clear()
        presenter.onNextActionClicked()
        assertEquals(listOf(AdPriceContract.SalaryType.FIXED, "5000", null, null), calls.last { it.first == "bindSalaryMode" }.second)
        assertEquals("5000", draft(-208).price.toString())
        assertNull(draft(-208).salaryMin)
        assertNull(draft(-208).salaryMax)
        calls.awaitAny("checkErrors", "showNoConnectionError", "showErrorDialog", "openNextScreen")
        presenter.onDetach()
    }
}
