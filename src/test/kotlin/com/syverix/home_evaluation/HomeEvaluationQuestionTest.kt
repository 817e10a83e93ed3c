package com.syverix.home_evaluation

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.core.view.children
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateFragment
import com.syverix.home_evaluation.flow_success.presentation.HomeEvaluationSuccessBottomSheetFragment
import com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenBottomSheet
import com.syverix.home_evaluation.question_state.presentation.HomeEvaluationQuestionStateFragment
import com.syverix.home_evaluation.report.presentation.HomeEvaluationReportFragment
import com.syverix.home_evaluation.user_info_state.presentation.HomeEvaluationUserInfoStateFragment
import com.syverix.presentation.locationfilter.LocationFilterActivity
import com.syverix.presentation.locationfilter.LocationFilterFragment
import net.syverix.jacars.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import tj.somon.somontj.AppActivity
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.newproject.StartedApp
import tj.somon.somontj.newproject.awaitFragment
import tj.somon.somontj.newproject.composeTexts
import tj.somon.somontj.newproject.row
import tj.somon.somontj.newproject.rowTexts
import tj.somon.somontj.newproject.tapText
import tj.somon.somontj.newproject.texts
import tj.somon.somontj.newproject.waitBeforeTap
import tj.somon.somontj.onScreen
import tj.somon.somontj.servesTheApp
import tj.somon.somontj.signIn
import tj.somon.somontj.ui.advertdetailredesign.typeInto
import tj.somon.somontj.ui.categories.CategoriesFlowFragment
import tj.somon.somontj.ui.home.HomeComposeFragment
import tj.somon.somontj.ui.listing.ListingFragment
import tj.somon.somontj.ui.listing.composeNodes
import tj.somon.somontj.ui.menu.AppMenu
import tj.somon.somontj.ui.menu.MenuFragment

/**
 * Job 102: the home tab's real-estate listing shows the valuation's widget, whose button opens the
 * valuation sheet; the sheet (no valuations yet, counted by the report server through the
 * app's own service) starts a new valuation: the server's first question is answered, the place is
 * picked in the location screen, and, as the server holds the user's e-mail, the report opens,
 * created on the report server through the app's own service; without it, the contact step comes.
 * Started from Menu › Property valuation (the report, in the menu's graph), it leaves to the menu, and
 * opens again a while later, skipping the contact step that was answered.
 */
@RunWith(RobolectricTestRunner::class)
class HomeEvaluationQuestionTest {
    private val server = BackendServer().start().servesTheApp().proxiesTheAppsHosts()
    private lateinit var app: AppActivity
    private lateinit var close: () -> Unit

    @After
    fun stop() {
        close()
        server.stop()
    }

    /** Starts the app on the home tab as [phone] signed in, and a valuation from the listing's sheet. */
    private fun startOnTheHomeTab(phone: String, newValuation: () -> Unit = ::newValuationFromTheSheet) {
        server.signIn(phone)
        StartedApp().let { app = it.activity; close = it::close }
        newValuation()
    }

    /** Opens the home tab's real-estate listing, taps its valuation widget's button, and New valuation on the sheet that it shows. */
    private fun newValuationFromTheListing() {
        val home = app.awaitFragment<HomeComposeFragment>().requireView()
        awaitShowing({ home.composeTexts() }) { "Real estate" in home.composeTexts() }
        home.tapText("Real estate")
        val listing = app.awaitFragment<ListingFragment>().requireView()
        fun View.all(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.all() } ?: emptySequence())
        val widget = { listing.all().filterIsInstance<ComposeView>().firstOrNull { "What is your home worth?" in it.composeTexts() } }
        awaitShowing({ listing.composeTexts() }) { widget() != null }
        // Its button, after the postal code's field, shows an arrow and no text.
        waitBeforeTap()
        composeNodes(widget()!!).last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        val sheet = app.awaitFragment<HomeEvaluationSelectScreenBottomSheet>().requireView()
        awaitShowing({ sheet.composeTexts() }) { "Reports: 0" in sheet.composeTexts() }
        sheet.tapText("New valuation")
    }

    private fun newValuationFromTheSheet() {
        // As the real-estate listing of the home tab shows it (ListingFragment.showHomeEvaluationSelectScreenBottomSheet).
        HomeEvaluationSelectScreenBottomSheet.newInstance(HomeEvaluationSelectScreenBottomSheet.ScreenInfo("capital", 21))
            .show(app.awaitFragment<CategoriesFlowFragment>().childFragmentManager)
        val sheet = app.awaitFragment<HomeEvaluationSelectScreenBottomSheet>().requireView()
        awaitShowing({ sheet.composeTexts() }) { "Reports: 0" in sheet.composeTexts() }
        sheet.tapText("New valuation")
    }

    private fun newValuationFromTheReport() {
        val report = app.awaitFragment<HomeEvaluationReportFragment>().requireView()
        awaitShowing({ report.composeTexts() }) { "New valuation" in report.composeTexts() }
        report.tapText("New valuation")
    }

    /** Taps the back arrow of the step's header (its first button). */
    private fun back(step: View) {
        waitBeforeTap()
        composeNodes(step).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
    }

    /** Answers the started valuation up to the place's Next. */
    private fun answerAValuation() {
        val question = app.awaitFragment<HomeEvaluationQuestionStateFragment>().requireView()
        awaitShowing({ question.composeTexts() }) { "2 rooms" in question.composeTexts() }
        assertEquals(listOf("1 room", "2 rooms", "3 rooms"), question.composeTexts().filter { Regex("\\d+ rooms?").matches(it) }.take(3))
        question.tapText("2 rooms")
        question.tapText("Next")

        val features = app.awaitFragment<HomeEvaluationFeatureStateFragment>().requireView()
        awaitShowing({ features.composeTexts() }) { "Choose a location" in features.composeTexts() }
        features.tapText("Choose a location")
        // The location screen, started for its result as Android starts it, and its answer handed back.
        var request: Intent? = null
        awaitShowing { shadowOf(app).nextStartedActivityForResult?.intent?.also { request = it } != null }
        val picker = Robolectric.buildActivity(LocationFilterActivity::class.java, request).setup().get()
        val places = picker.awaitFragment<LocationFilterFragment>().requireView().findViewById<RecyclerView>(R.id.rvFilters)
        awaitShowing({ places.rowTexts() }) { "Hillside" in places.rowTexts() }
        val hillside = places.row { "Hillside" in it.texts() }
        waitBeforeTap()
        hillside.performClick()
        awaitShowing { picker.isFinishing }
        shadowOf(app).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        features.tapText("Next")
    }

    @Test
    fun aValuationIsAnsweredStepByStepAndItsReportOpens() {
        val alice = server.store.users.getValue(1).apply { email = "alice@example.com" }
        startOnTheHomeTab(alice.phone, ::newValuationFromTheListing)
        answerAValuation()

        val report = app.awaitFragment<HomeEvaluationReportFragment>().requireView()
        awaitShowing({ report.composeTexts() }) { "Hillside, 2 rooms" in report.composeTexts() }
        // Its reliability counts the one flat for sale with as many rooms, in the singular.
        assertTrue(report.composeTexts().toString(), "1 similar advert" in report.composeTexts())
        val valuation = server.store.homeValuations.values.single()
        assertEquals(listOf(alice.id, 3, 2), listOf("user", "city", "rooms").map { valuation.get(it).asInt })
        assertEquals("active", valuation.get("status").asString)
    }

    /**
     * Without an e-mail on the server, the contact step comes: its details reach the server, and
     * Close on "Request sent" leaves the valuation for the screen it started from, as the first
     * step's back does.
     */
    @Test
    fun theContactStepIsSentAndCloseLeavesTheValuation() {
        startOnTheHomeTab(server.store.users.getValue(1).phone)
        back(app.awaitFragment<HomeEvaluationQuestionStateFragment>().requireView())
        app.awaitFragment<HomeComposeFragment>()
        newValuationFromTheSheet()
        answerAValuation()
        sendTheContactStepAndClose()
        app.awaitFragment<HomeComposeFragment>()
    }

    /** From Menu › Property valuation, back leaves the first step to the report, and Close leaves the valuation to the menu. */
    @Test
    fun startedFromTheMenuTheValuationLeavesToTheMenu() {
        val menu = AppMenu(server, server.store.users.getValue(1).phone).open()
        app = menu.activity
        close = menu::close
        menu.tap("Property valuation")
        assertOwnHeaderOnTop(menu, app.awaitFragment<HomeEvaluationReportFragment>().requireView())
        newValuationFromTheReport()
        assertOwnHeaderOnTop(menu, app.awaitFragment<HomeEvaluationQuestionStateFragment>().requireView())
        back(app.awaitFragment<HomeEvaluationQuestionStateFragment>().requireView())
        newValuationFromTheReport()
        answerAValuation()
        sendTheContactStepAndClose()
        menu.await<MenuFragment>()
        assertFalse(app.isFinishing)

        // Opened again once the servers have closed the connections left idle (after 30 s), the valuation works, and a
        // new one skips the contact step, as the server keeps the e-mail given there.
        Thread.sleep(45_000)
        menu.tap("Property valuation")
        newValuationFromTheReport()
        answerAValuation()
        // The report is looked up again at each look: the one that the menu opened may still be the latest shown while the new one comes.
        fun report() = app.awaitFragment<HomeEvaluationReportFragment>().requireView()
        awaitShowing({ report().composeTexts() }) { "Hillside, 2 rooms" in report().composeTexts() }
    }

    /** A valuation's screen shows its own header on top: the menu's bar is gone, and [step] starts where the menu's screen starts. */
    private fun assertOwnHeaderOnTop(menu: AppMenu, step: View) {
        val flow = menu.host.requireParentFragment().requireView()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(flow.findViewById<View>(R.id.toolbar).isShown)
        assertEquals(flow.onScreen().top, step.onScreen().top)
    }

    private fun sendTheContactStepAndClose() {
        val contact = app.awaitFragment<HomeEvaluationUserInfoStateFragment>().requireView()
        awaitShowing({ contact.composeTexts() }) { "Estimate" in contact.composeTexts() }
        // The step fills the name and phone in from the profile, which may still be on its way, and
        // Estimate sends nothing while one is empty: a user sees them filled in before tapping it.
        fun fields() = composeNodes(contact).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
        awaitShowing({ fields() }) { server.store.users.getValue(1).name in fields() }
        typeInto("Email", "alice@example.com")
        contact.tapText("Estimate")
        val sent = app.awaitFragment<HomeEvaluationSuccessBottomSheetFragment>().requireView()
        awaitShowing({ sent.composeTexts() }) { "Request sent" in sent.composeTexts() }
        assertEquals("ready", server.store.homeValuations.values.last().get("status").asString)
        sent.tapText("Close")
    }
}
