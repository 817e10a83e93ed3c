/*
 * Implements the survey repository by passing each call straight to the API service. Each request
 * runs on the io scheduler, and its result or error is delivered on the ui scheduler.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.repository

import io.reactivex.Single
import javax.inject.Inject
import tj.somon.somontj.model.data.server.request.SurveyRequest
import tj.somon.somontj.model.data.server.response.SurveyResponse
import tj.somon.somontj.model.data.server.response.SurveyStepResponse
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.retrofit.SurveyApiService

class SurveyRepositoryImpl @Inject constructor(
    private val apiService: SurveyApiService,
    private val schedulers: SchedulersProvider
) : SurveyRepository {

    /**
     * The path and the list of answers go to the service unchanged.
     */
    override fun saveSurveys(path: String, body: List<SurveyRequest>): Single<SurveyStepResponse> =
        apiService.saveSurveys(path, body)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())

    /**
     * Calls the service's getSurveyStep, so the path names one survey step.
     */
    override fun getSurvey(path: String): Single<SurveyResponse> =
        apiService.getSurveyStep(path)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
}
