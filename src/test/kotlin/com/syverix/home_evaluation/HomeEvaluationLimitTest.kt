package com.syverix.home_evaluation

import com.syverix.home_evaluation.max_reports_count.presentation.HomeEvaluationReachedMaxReportsCountBottomSheet
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenBottomSheet
import com.syverix.home_evaluation.question_state.presentation.HomeEvaluationQuestionStateFragment
import com.syverix.home_evaluation.report.presentation.HomeEvaluationReportFragment
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import stubs.backend.json
import stubs.backend.str
import tj.somon.somontj.Windows
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.newproject.StartedApp
import tj.somon.somontj.newproject.composeTexts
import tj.somon.somontj.newproject.tapText
import tj.somon.somontj.signIn
import tj.somon.somontj.ui.categories.CategoriesFlowFragment
import tj.somon.somontj.ui.listing.composeNodes

/**
 * Job 103: with three valuations (the server's maximum), the listing's valuation sheet counts them
 * and answers a new one with the limit sheet, whose "My valuations" opens them, read from the
 * report server through the app's own service. Deleting one there takes it off the list and frees
 * its slot: a new valuation then starts. When the list fails to come, the error dialog's Try again
 * asks for it again.
 */
@RunWith(RobolectricTestRunner::class)
class HomeEvaluationLimitTest {
    private val server = BackendServer().start().proxiesTheAppsHosts()
    private lateinit var app: StartedApp

    @After
    fun stop() {
        app.close()
        server.stop()
    }

    @Test
    fun newValuationIsRefusedAtTheLimitAndMyValuationsOpen() {
        val alice = server.signIn(server.store.users.getValue(1).phone)
        for (rooms in 1..3) server.store.homeValuations[UUID.randomUUID().toString()] =
            json("user" to alice.id, "city" to 1, "rooms" to rooms, "status" to "active", "created" to server.store.now(), "updated" to server.store.now())
        app = StartedApp()
        // As the real-estate listing of the home tab shows it (ListingFragment.showHomeEvaluationSelectScreenBottomSheet).
        HomeEvaluationSelectScreenBottomSheet.newInstance(HomeEvaluationSelectScreenBottomSheet.ScreenInfo("capital", 21))
            .show(app.await<CategoriesFlowFragment>().childFragmentManager)

        val sheet = app.await<HomeEvaluationSelectScreenBottomSheet>().requireView()
        awaitShowing({ sheet.composeTexts() }) { "Reports: 3" in sheet.composeTexts() }
        sheet.tapText("New valuation")
        val limit = app.await<HomeEvaluationReachedMaxReportsCountBottomSheet>().requireView()
        awaitShowing({ limit.composeTexts() }) { "You have reached the valuation limit" in limit.composeTexts() }
        // The report server's list times out once: the error dialog offers both its buttons by name, and Try again loads the list.
        server.timingOut += "v1/hv/all"
        limit.tapText("My valuations")
        Windows.await("Come back later")
        server.timingOut.clear()
        Windows.tap("Try again")

        val reports = app.await<HomeEvaluationReportFragment>().requireView()
        awaitShowing({ reports.composeTexts() }) { "Capital, 1 room" in reports.composeTexts() }
        val shown = reports.composeTexts()
        val tabs = listOf("1 room", "2 rooms", "3 rooms")
        for (text in tabs) assertTrue("$text in $shown", text in shown)

        // The button beside "Post an ad" opens the valuation's options.
        fun options() {
            fun buttons() = composeNodes(reports).filter { SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config }
            fun post() = buttons().firstOrNull { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Post an ad" } }
            awaitShowing({ reports.composeTexts() }) { post() != null }
            buttons().first { it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() && it.boundsInRoot.top == post()!!.boundsInRoot.top }
                .config[SemanticsActions.OnClick].action!!()
        }
        options()
        Windows.tap("Delete")
        awaitShowing({ reports.composeTexts() }) { tabs.count { it in reports.composeTexts() } == 2 }
        val deleted = tabs[server.store.homeValuations.values.single { it.str("status") == "inactive" }.get("rooms").asInt - 1]
        assertTrue(reports.composeTexts().toString(), deleted !in reports.composeTexts())
        options()
        Windows.tap("New valuation")
        app.await<HomeEvaluationQuestionStateFragment>()
    }
}
