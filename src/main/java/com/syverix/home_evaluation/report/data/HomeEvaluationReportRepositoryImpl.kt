package com.syverix.home_evaluation.report.data

import com.syverix.home_evaluation.report.data.service.HomeEvaluationReportApiService
import com.syverix.home_evaluation.report.domain.HomeEvaluationReportDetails
import com.syverix.home_evaluation.report.domain.HomeEvaluationReportShort
import com.syverix.home_evaluation.report.domain.toDomain
import javax.inject.Inject
import retrofit2.HttpException

// Every call is retried once with a fresh token when the server answers 401.
internal class HomeEvaluationReportRepositoryImpl @Inject constructor(
    private val homeEvaluationReportTokenManager: HomeEvaluationReportTokenManager,
    private val apiService: HomeEvaluationReportApiService,
) : HomeEvaluationReportRepository {

    /**
     * A failure from getToken or from the service, such as a network error, becomes the Result's
     * failure; only an HttpException with code 401 goes on to the retry below.
     */
    override suspend fun getValuationsCount(): Result<Int> = runCatching {
        val token = homeEvaluationReportTokenManager.getToken().getOrThrow()
        apiService.getValuationsCount(token).getOrThrow().count
    }.recoverCatching { e ->
        if (e !is HttpException || e.code() != 401) throw e
        // Any other failure is rethrown above, and recoverCatching turns it back into the same
        // failure. Invalidating first makes the next getToken call produce a token other than the
        // one the server just refused.
        homeEvaluationReportTokenManager.invalidateToken()
        val token = homeEvaluationReportTokenManager.getToken().getOrThrow()
        // If this second attempt also fails, even with another 401, that failure is returned;
        // there is no third attempt.
        apiService.getValuationsCount(token).getOrThrow().count
    }

    override suspend fun initValuation(uuid: String): Result<String> = runCatching {
        val token = homeEvaluationReportTokenManager.getToken().getOrThrow()
        // The result is the uuid read from the response body, not the uuid argument.
        apiService.initHomeValuation(token, uuid).getOrThrow().uuid
    }.recoverCatching { e ->
        if (e !is HttpException || e.code() != 401) throw e
        homeEvaluationReportTokenManager.invalidateToken()
        val token = homeEvaluationReportTokenManager.getToken().getOrThrow()
        apiService.initHomeValuation(token, uuid).getOrThrow().uuid
    }

    override suspend fun getReportDetails(uuid: String): Result<HomeEvaluationReportDetails> =
        runCatching {
            val token = homeEvaluationReportTokenManager.getToken().getOrThrow()
            apiService.getValuationReportDetails(token, uuid).getOrThrow().toDomain()
        }.recoverCatching { e ->
            if (e !is HttpException || e.code() != 401) throw e
            homeEvaluationReportTokenManager.invalidateToken()
            val token = homeEvaluationReportTokenManager.getToken().getOrThrow()
            apiService.getValuationReportDetails(token, uuid).getOrThrow().toDomain()
        }

    override suspend fun deleteValuation(uuid: String): Result<Unit> = runCatching {
        val token = homeEvaluationReportTokenManager.getToken().getOrThrow()
        // The service's Result carries Unit, so success here is simply Result.success(Unit).
        apiService.deactivateValuation(token, uuid).getOrThrow()
    }.recoverCatching { e ->
        if (e !is HttpException || e.code() != 401) throw e
        homeEvaluationReportTokenManager.invalidateToken()
        val token = homeEvaluationReportTokenManager.getToken().getOrThrow()
        apiService.deactivateValuation(token, uuid).getOrThrow()
    }

    override suspend fun refreshValuation(uuid: String): Result<HomeEvaluationReportDetails> =
        runCatching {
            val token = homeEvaluationReportTokenManager.getToken().getOrThrow()
            // Follows the same flow as getReportDetails but calls the refresh endpoint and maps
            // the details it returns.
            apiService.refreshValuationReportDetails(token, uuid).getOrThrow().toDomain()
        }.recoverCatching { e ->
            if (e !is HttpException || e.code() != 401) throw e
            homeEvaluationReportTokenManager.invalidateToken()
            val token = homeEvaluationReportTokenManager.getToken().getOrThrow()
            apiService.refreshValuationReportDetails(token, uuid).getOrThrow().toDomain()
        }

    override suspend fun getAllValuations(): Result<List<HomeEvaluationReportShort>> = runCatching {
        val token = homeEvaluationReportTokenManager.getToken().getOrThrow()
        // Each entry in valuations is mapped on its own; an empty list gives a successful empty
        // list.
        apiService.getAllValuations(token).getOrThrow().valuations.map { it.toDomain() }
    }.recoverCatching { e ->
        if (e !is HttpException || e.code() != 401) throw e
        homeEvaluationReportTokenManager.invalidateToken()
        val token = homeEvaluationReportTokenManager.getToken().getOrThrow()
        apiService.getAllValuations(token).getOrThrow().valuations.map { it.toDomain() }
    }
}
