/*
 * Runs a multi-step survey. On creation it loads the step at the injected path and turns the
 * response into Groupie items whose callbacks record answers by question id. Submitting sends the
 * collected answers and fetches the step named by the response. Every change goes through
 * updateUiState, which recomputes the submit-button flag before pushing the state to the UI. Any
 * error during a save, including the case where no next step is given, marks the survey finished
 * and shows a success item, so the next submit only emits SurveyComplete.
 */
package tj.somon.somontj.ui.listing.survey

import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.aldenex.base.BaseViewModel
import com.xwray.groupie.Group
import io.reactivex.rxkotlin.subscribeBy
import net.syverix.jacars.R
import tj.somon.somontj.Application
import tj.somon.somontj.model.data.server.request.SurveyRequest
import tj.somon.somontj.model.data.server.response.SurveyResponse
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.ui.personal.deactivateadvert.FinalSurveyStepException
import tj.somon.somontj.ui.personal.deactivateadvert.SurveyMapper
import tj.somon.somontj.ui.personal.deactivateadvert.repository.SurveyRepository
import tj.somon.somontj.ui.personal.deactivateadvert.view.NumbersRadioGroupItem
import tj.somon.somontj.ui.personal.deactivateadvert.view.RadioData
import tj.somon.somontj.ui.personal.deactivateadvert.view.RadioGroupItem
import tj.somon.somontj.ui.personal.deactivateadvert.view.SmileRadioGroupItem
import tj.somon.somontj.ui.personal.deactivateadvert.view.SpaceItem
import tj.somon.somontj.ui.personal.deactivateadvert.view.TextChoicesItem
import tj.somon.somontj.ui.personal.deactivateadvert.view.TextFieldItem
import tj.somon.somontj.ui.personal.deactivateadvert.view.TextLabelItem
import tj.somon.somontj.utils.removeFirstChar
import tj.somon.somontj.utils.toUTF8String

class ListingSurveyViewModel @AssistedInject constructor(
    private val repository: SurveyRepository,
    private val prefManager: PrefManager,
    @Assisted private val path: String
) :
    BaseViewModel<ListingSurveyEvent, ListingSurveyState>() {

    /**
     * Holds the current screen state and is replaced by copies on every change; slug is
     * initialised to the injected path.
     */
    private var uiState = ListingSurveyState.UiState(path)

    init {
        // The first step is fetched at construction, so the view does not need to trigger the
        // first load.
        getSurveys()
    }

    private fun updateUiState(uiState: ListingSurveyState.UiState) {
        // Callers never set submitButtonIsEnabled themselves; it is always derived here from the
        // incoming state before that state is stored and sent.
        this.uiState = uiState.copy(submitButtonIsEnabled = submitButtonIsEnabled(uiState))
        sendStateToUi(this.uiState)
    }

    private fun getSurveys() {
        // doFinally copies the state current at that moment, so the content set by onSuccess
        // survives the loading reset. A failed load dismisses the screen through an Effect instead
        // of a UiState.
        repository.getSurvey(path)
                .doOnSubscribe { updateUiState(uiState.copy(isLoading = true)) }
                .doFinally { updateUiState(uiState.copy().copy(isLoading = false)) }
                .subscribeBy (
                        onSuccess = { updateUiState(uiState.copy(path = path, content = buildItems(it))) },
                        onError = { sendStateToUi(ListingSurveyState.Effect.Dismiss) }
                ).connect()
    }

    fun saveSurveyAnswers() {
        // isFinish is only set by the save error handler, so once it is set, a press only signals
        // completion and saves nothing.
        if (uiState.isFinish) {
            sendStateToUi(ListingSurveyState.Effect.SurveyComplete)
        } else {
            repository.saveSurveys(uiState.path, uiState.surveyAnswers.values.toMutableList())
                    .flatMap {
                        // An empty path after dropping the first character of nextStep means there
                        // is no further step, and the exception thrown for it is routed to
                        // onError.
                        val nextStepPath: String = it.nextStep.removeFirstChar().toUTF8String()
                        if (nextStepPath.isNotEmpty()) {
                            // path is stored before the fetch, so this getSurvey call and the next
                            // save both target the new step.
                            updateUiState(uiState.copy(path = nextStepPath))
                            repository.getSurvey(uiState.path)
                        } else throw FinalSurveyStepException()
                    }
                    .doOnSubscribe { updateUiState(uiState.copy(isLoading = true)) }
                    .doFinally { updateUiState(uiState.copy(isLoading = false)) }
                    .subscribeBy(
                            onSuccess = { updateUiState(uiState.copy(content = buildItems(it), surveyAnswers = mutableMapOf())) },
                            onError = { uiState = uiState.copy(isFinish = true)
                                updateUiState(uiState.copy(content = SurveyMapper.buildSuccessItem()))  }
                    ).connect()
        }
    }

    /**
     * For example, a response with two questions of known types yields seven items: a top space,
     * the name label, a space and a widget for each question, and a closing space. A question with
     * an unknown type adds only its space.
     */
    private fun buildItems(response: SurveyResponse): List<Group> {
        val items = mutableListOf<Group>()
        items += SpaceItem(R.dimen.size_4x)
        items += TextLabelItem(text = response.getName())
        response.getQuestions().forEach { question ->
            items += SpaceItem(R.dimen.size_4x)
            when (SurveyMapper.SurveyInputType.getType(question.inputType)) {
                SurveyMapper.SurveyInputType.NUMBERS_RADIO -> items += NumbersRadioGroupItem(label = question.label) { selected ->
                    val answers = uiState.surveyAnswers
                    answers[question.id] = SurveyRequest(question.id, answer = selected.toString())
                    updateUiState(uiState.copy(surveyAnswers = answers))
                }
                SurveyMapper.SurveyInputType.TEXT -> items += TextLabelItem(text = question.name)
                SurveyMapper.SurveyInputType.TEXT_AREA -> items += TextFieldItem(
                        placeholder = question.placeholder,
                        text = question.label) { comment ->
                    val answers = uiState.surveyAnswers
                    answers[question.id] = SurveyRequest(question.id, answer = comment)
                    updateUiState(uiState.copy(surveyAnswers = answers))
                }
                SurveyMapper.SurveyInputType.TEXT_CHOICES -> {
                    items += TextChoicesItem(list = question.choices) { selected ->
                        val answers = uiState.surveyAnswers
                        // Multiple selections go into the answers field instead of the single
                        // answer.
                        answers[question.id] = SurveyRequest(question.id, answers = selected)
                        updateUiState(uiState.copy(surveyAnswers = answers))
                    }
                }
                SurveyMapper.SurveyInputType.RADIO -> {
                    // Each choice's id and text become one radio option.
                    val radioData = question.choices.map { RadioData(id = it.id, name = it.choice) }
                    items += RadioGroupItem(items = radioData) { selected ->
                        val answers = uiState.surveyAnswers
                        answers[question.id] = SurveyRequest(question.id, answer = selected.toString())
                        updateUiState(uiState.copy(surveyAnswers = answers))
                    }
                }
                SurveyMapper.SurveyInputType.SMILES_RADIO -> {
                    items += SmileRadioGroupItem(label = question.label) { selected ->
                        val answers = uiState.surveyAnswers
                        answers[question.id] = SurveyRequest(question.id, answer = selected.toString())
                        updateUiState(uiState.copy(surveyAnswers = answers))
                    }
                }
                else -> Unit
            }
        }
        items += SpaceItem(R.dimen.size_18x)
        return items
    }

    /**
     * Returns true if at least one stored answer reports isValid, or if the survey is finished; an
     * empty map before the survey finishes gives false.
     */
    private fun submitButtonIsEnabled(state: ListingSurveyState.UiState): Boolean {
        var isActive = false
        if (state.surveyAnswers.isNotEmpty()) {
            state.surveyAnswers.entries.forEach {
                if (it.value.isValid) {
                    isActive = true
                    return@forEach
                }
            }
        }
        return isActive || state.isFinish
    }

    override fun processUIEvent(event: ListingSurveyEvent) {
        when (event) {
            // Skip only sets a flag on Application and does not change the screen state.
            ListingSurveyEvent.Skip -> Application.setSurveyAlreadySkipped(true)
        }
    }

    /**
     * Returns the latest uiState rather than building a fresh one.
     */
    override fun getDefaultScreenState(): ListingSurveyState = uiState

    /**
     * Only the path is supplied when the view model is created; the other constructor parameters
     * come from injection.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(path: String): ListingSurveyViewModel
    }
}
