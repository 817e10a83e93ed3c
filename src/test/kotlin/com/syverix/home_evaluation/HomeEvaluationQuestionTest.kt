package com.syverix.home_evaluation

import com.syverix.home_evaluation.feature_state.presentation.HomeEvaluationFeatureStateFragment
import com.syverix.home_evaluation.question_state.presentation.HomeEvaluationQuestionStateFragment
import com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.awaitShowing
import tj.somon.somontj.newproject.StartedApp
import tj.somon.somontj.newproject.composeTexts
import tj.somon.somontj.newproject.tapText
import tj.somon.somontj.signIn
import tj.somon.somontj.ui.categories.CategoriesFlowFragment

/**
 * Job 102: the listing's valuation sheet (no valuations yet, counted by the report server through the
 * app's own service) starts a new valuation with the server's first question, and the chosen answer
 * leads to the features step.
 */
@RunWith(RobolectricTestRunner::class)
class HomeEvaluationQuestionTest {
    private val server = BackendServer().start().proxiesTheAppsHosts()
    private lateinit var app: StartedApp

    @After
    fun stop() {
        app.close()
        server.stop()
    }

    @Test
    fun firstQuestionIsAnsweredAndTheFeaturesStepFollows() {
        server.signIn(server.store.users.getValue(1).phone)
        app = StartedApp()
        // As the real-estate listing of the home tab shows it (ListingFragment.showHomeEvaluationSelectScreenBottomSheet).
        HomeEvaluationSelectScreenBottomSheet.newInstance(HomeEvaluationSelectScreenBottomSheet.ScreenInfo("capital", 21))
            .show(app.await<CategoriesFlowFragment>().childFragmentManager)
        val sheet = app.await<HomeEvaluationSelectScreenBottomSheet>().requireView()
        awaitShowing({ sheet.composeTexts() }) { "Reports: 0" in sheet.composeTexts() }
        sheet.tapText("New valuation")

        val question = app.await<HomeEvaluationQuestionStateFragment>().requireView()
        awaitShowing({ question.composeTexts() }) { "2 rooms" in question.composeTexts() }
        assertEquals(listOf("1 rooms", "2 rooms", "3 rooms"), question.composeTexts().filter { it.endsWith(" rooms") }.take(3))
        question.tapText("2 rooms")
        question.tapText("Next")

        val features = app.await<HomeEvaluationFeatureStateFragment>().requireView()
        awaitShowing({ features.composeTexts() }) { "Choose a location" in features.composeTexts() }
        val valuation = server.store.homeValuations.values.single()
        assertEquals(listOf(1, 1, 2), listOf(valuation.get("user").asInt, valuation.get("city").asInt, valuation.get("rooms").asInt))
    }
}
