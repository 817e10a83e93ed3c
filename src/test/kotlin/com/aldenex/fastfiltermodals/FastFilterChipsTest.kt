package com.aldenex.fastfiltermodals

import android.os.Looper
import android.view.LayoutInflater
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import com.aldenex.extensions.requireFastFilter
import tj.somon.somontj.awaitMain
import com.syverix.models.domain.FastFilter
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.Calls
import tj.somon.somontj.databinding.FeatureChipItemBinding
import tj.somon.somontj.listingPresenter
import tj.somon.somontj.model.fastfilter.FastFilterItem
import tj.somon.somontj.recordingView
import tj.somon.somontj.servesTheApp
import tj.somon.somontj.ui.base.AdChanges
import tj.somon.somontj.ui.filter.AdFilter
import tj.somon.somontj.ui.listing.ListingView

/** Job 16: the listing's "Make" chip opens its multi-choice sheet, and the chosen make narrows the listing. */
@RunWith(RobolectricTestRunner::class)
class FastFilterChipsTest {
    private val server = BackendServer().start().servesTheApp()

    @After
    fun stop() = server.stop()

    @Test
    fun aChosenMakeNarrowsTheListing() {
        val calls = Calls()
        val presenter = listingPresenter(AdFilter.Builder().withCategory(11).build())
        // Moxy holds its views weakly; the test keeps this one, as the fragment manager keeps the fragment.
        val view = recordingView(ListingView::class.java, calls)
        presenter.attachView(view)
        fun chips() = if (calls.has("showFastFilters")) (calls.arg("showFastFilters") as List<*>).filterIsInstance<FastFilterItem>() else emptyList()
        fun shown() = if (calls.has("showList")) (calls.arg("showList") as AdChanges).mAds.map { it.title }.sorted() else emptyList()
        awaitMain { shown().isNotEmpty() && chips().any { it.fastFilter.slug == "attrs__car-make" } }
        assertEquals(listOf("Ford Focus 2011", "Toyota Corolla 2015"), shown())

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val chip = FeatureChipItemBinding.bind(LayoutInflater.from(activity).inflate(R.layout.feature_chip_item, null))
        chips().single { it.fastFilter.slug == "attrs__car-make" }.bind(chip, 0)
        // Chips and buttons ignore taps in the first two seconds of the (test) clock, as after any tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        chip.fastFilterChip.performClick()
        awaitMain { calls.has("showMultiChoiceFragment") }

        // As the listing fragment does: the sheet opens, and its result goes to the presenter.
        activity.supportFragmentManager.setFragmentResultListener(".multi_choice_result_key", activity) { _, bundle ->
            presenter.handleFastFilterResultSelection(bundle.requireFastFilter())
        }
        val sheet = MultiChoiceBottomSheetFragment.newInstance(calls.arg("showMultiChoiceFragment") as FastFilter)
        sheet.show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.rvItems)
        val boxes = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<CheckBox>(R.id.cbTitle) }
        assertEquals(listOf("Toyota", "Honda", "Ford"), boxes.map { it.text.toString() })
        boxes.single { it.text == "Ford" }.performClick()
        sheet.requireView().findViewById<android.view.View>(R.id.btnApply).performClick()

        awaitMain { shown() == listOf("Ford Focus 2011") }
        presenter.detachView(view)
    }
}
