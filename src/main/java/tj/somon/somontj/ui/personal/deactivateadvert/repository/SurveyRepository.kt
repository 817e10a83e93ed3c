/*
 * Contract for sending survey answers to a path and loading a survey from a path, each returned as
 * a single RxJava result.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.repository

import io.reactivex.Single
import tj.somon.somontj.model.data.server.request.SurveyRequest
import tj.somon.somontj.model.data.server.response.SurveyResponse
import tj.somon.somontj.model.data.server.response.SurveyStepResponse

interface SurveyRepository {
    fun saveSurveys(path: String, body: List<SurveyRequest>): Single<SurveyStepResponse>
    fun getSurvey(path: String): Single<SurveyResponse>
}
