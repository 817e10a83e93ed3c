package com.syverix.home_evaluation

import com.syverix.core.network.service
import tj.somon.somontj.awaitMain
import com.syverix.home_evaluation.data.HomeEvaluationRepositoryImpl
import com.syverix.home_evaluation.data.service.HomeEvaluationApiService
import com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenBottomSheetEvent
import com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenState
import com.syverix.home_evaluation.my_valuations_bottom_sheet.presentation.HomeEvaluationSelectScreenViewModel
import com.syverix.home_evaluation.report.data.HomeEvaluationReportRepositoryImpl
import com.syverix.home_evaluation.report.data.HomeEvaluationReportTokenManager
import com.syverix.home_evaluation.report.data.service.HomeEvaluationReportApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer
import tj.somon.somontj.model.interactor.ads.fromAppGraph
import tj.somon.somontj.servesTheApp

/** Job 103: my valuations are counted, and a new one is refused with the limit sheet once the server's maximum is reached. */
@RunWith(RobolectricTestRunner::class)
class HomeEvaluationLimitTest {
    private val server = BackendServer().start().servesTheApp()
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun stop() {
        scope.cancel()
        server.stop()
    }

    @Test
    fun newValuationIsRefusedAtTheLimit() {
        val api = server.service(HomeEvaluationApiService::class.java, token = server.store.login("+10000000001"))
        val valuations = HomeEvaluationRepositoryImpl(api)
        val reports = HomeEvaluationReportRepositoryImpl(
            HomeEvaluationReportTokenManager(RuntimeEnvironment.getApplication(), api), server.service(HomeEvaluationReportApiService::class.java),
        )
        // Three valuations taken through the flow's steps to their reports.
        runBlocking {
            repeat(3) {
                val uuid = valuations.startHomeEvaluation("capital").getOrThrow().leadUuid
                valuations.sendSelectedAnswer(2, uuid).getOrThrow()
                valuations.sendSelectedFeatures(uuid, emptyList()).getOrThrow()
                valuations.sendUserInfo(uuid, "+10000000001", "Alice", "alice@example.com").getOrThrow()
                reports.initValuation(uuid).getOrThrow()
            }
        }

        val vm = HomeEvaluationSelectScreenViewModel(reports, fromAppGraph("settingsRepositoryImpl"))
        val effects = mutableListOf<HomeEvaluationSelectScreenState>()
        scope.launch { vm.provideEffect().collect { effects += it } }
        fun state() = vm.provideState().value as HomeEvaluationSelectScreenState.UiState

        awaitMain { state().count != null }
        assertEquals(3 to 3, state().count to state().maxValuationsCount)
        vm.processUIEvent(HomeEvaluationSelectScreenBottomSheetEvent.NewEvaluationClicked)
        awaitMain { effects.isNotEmpty() }
        assertEquals(HomeEvaluationSelectScreenState.Effect.ShowReachedLimitBottomSheet(3), effects.single())
    }
}
