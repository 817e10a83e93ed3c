package com.syverix.home_evaluation

import com.aldenex.base.NavigationCommand
import com.syverix.core.network.service
import tj.somon.somontj.awaitMain
import com.syverix.home_evaluation.analytics.HomeEvaluationAnalyticsInfo
import com.syverix.home_evaluation.data.HomeEvaluationRepositoryImpl
import com.syverix.home_evaluation.data.service.HomeEvaluationApiService
import com.syverix.home_evaluation.flow.presentation.HomeEvaluationScreenArgs
import com.syverix.home_evaluation.question_state.presentation.HomeEvaluationQuestionState
import com.syverix.home_evaluation.question_state.presentation.HomeEvaluationQuestionStateEvent
import com.syverix.home_evaluation.question_state.presentation.HomeEvaluationQuestionStateViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import tj.somon.somontj.model.interactor.ads.fromAppGraph

/** Job 102: a home valuation starts with the server's first question, and the chosen answer leads to the features step. */
@RunWith(RobolectricTestRunner::class)
class HomeEvaluationQuestionTest {
    private val server = BackendServer().start()
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun stop() {
        scope.cancel()
        server.stop()
    }

    @Test
    fun firstQuestionIsAnsweredAndTheFeaturesStepFollows() {
        val api = server.service(HomeEvaluationApiService::class.java, token = server.store.login("+10000000001"))
        val vm = HomeEvaluationQuestionStateViewModel("capital", null, HomeEvaluationAnalyticsInfo(21), HomeEvaluationRepositoryImpl(api), fromAppGraph("eventTracker"))
        val navigation = mutableListOf<NavigationCommand>()
        scope.launch { vm.provideNavigation().collect { navigation += it } }
        fun state() = vm.provideState().value as HomeEvaluationQuestionState.UiState

        awaitMain { state().answers.isNotEmpty() }
        assertEquals(listOf("1 rooms", "2 rooms", "3 rooms", "4 rooms"), state().answers.map { it.title })
        assertEquals(1 to 3, state().step to state().stepsCount)

        vm.processUIEvent(HomeEvaluationQuestionStateEvent.AnswerSelected(state().answers[1]))
        vm.processUIEvent(HomeEvaluationQuestionStateEvent.NextButtonClicked)
        awaitMain { navigation.isNotEmpty() }
        val arguments = (navigation.single() as NavigationCommand.Next).directions.arguments
        @Suppress("DEPRECATION")
        val next = arguments.keySet().map { arguments.get(it) }.filterIsInstance<HomeEvaluationScreenArgs.Features>().single().feature
        assertEquals(state().leadUuid, next.leadUuid)
        assertEquals(2, next.state.step)
    }
}
