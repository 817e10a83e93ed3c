/*
 * Runs one screen of a step-by-step survey. It loads the questions for a server path and turns
 * them into list items, then collects the user's answers and submits them to move on to the next
 * step. All screen state sits in one UiState value: every change copies it and pushes the copy to
 * the UI through updateUiState, so each step builds on the latest copy. Loading starts from init,
 * and saveSurveyAnswers saves the answers, reads the next path from the reply and loads that step,
 * or marks the flow finished. Once the flow is finished, a call to saveSurveyAnswers only asks the
 * UI to dismiss.
 */
package tj.somon.somontj.ui.personal.deactivateadvert.viewmodel

import com.aldenex.base.BaseViewModel
import com.xwray.groupie.Group
import io.reactivex.rxkotlin.subscribeBy
import net.syverix.jacars.R
import tj.somon.somontj.model.data.server.request.SurveyRequest
import tj.somon.somontj.model.data.server.response.SurveyResponse
import tj.somon.somontj.ui.personal.deactivateadvert.FinalSurveyStepException
import tj.somon.somontj.ui.personal.deactivateadvert.SurveyMapper
import tj.somon.somontj.ui.personal.deactivateadvert.repository.SurveyRepository
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateAdvertEvent
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateStepAdvertState
import tj.somon.somontj.ui.personal.deactivateadvert.view.DeactivateStepAdvertState.UiState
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

/**
 * path is only the first step to load; later steps replace the path inside uiState, and this
 * property keeps its first value.
 */
class DeactivateStepAdvertViewModel(
    private val repository: SurveyRepository,
    private val path: String
) : BaseViewModel<DeactivateAdvertEvent, DeactivateStepAdvertState>() {

    /**
     * Creates the view model for a given starting survey path.
     */
    interface Factory {
        fun create(path: String): DeactivateStepAdvertViewModel
    }

    /**
     * The only copy of the screen state. Every handler below builds its next value with copy()
     * from this field, so it must always hold what was last sent.
     */
    private var uiState: UiState =
        UiState(path = path)

    init {
        getSurveys()
    }

    /**
     * Stores the value before sending it, so the next copy() anywhere in this class starts from
     * what the UI was last shown.
     */
    private fun updateUiState(uiState: UiState) {
        this.uiState = uiState
        sendStateToUi(uiState)
    }

    /**
     * Loads the step at the current path. Any error, whatever its cause, ends the flow: isFinish
     * is set and the content becomes the success item from SurveyMapper.
     */
    private fun getSurveys() {
        repository
            .getSurvey(path = uiState.path)
            .doOnSubscribe {
                updateUiState(
                    uiState = uiState.copy(isLoading = true)
                )
            }
            .doFinally {
                updateUiState(
                    uiState = uiState.copy(isLoading = false)
                )
            }
            .subscribeBy(
                onError = {
                    uiState = uiState.copy(isFinish = true)
                    updateUiState(
                        uiState = uiState.copy(
                            content = SurveyMapper.buildSuccessItem()
                        )
                    )
                },
                onSuccess = {
                    updateUiState(
                        uiState = uiState.copy(content = buildItems(surveys = it))
                    )
                }
            )
            .also { it.connect() }
    }

    /**
     * Submits the answers of the current step and, in the same chain, loads the next step.
     */
    fun saveSurveyAnswers() {
        // After the flow has ended, this call only closes the screen and sends no request.
        if (uiState.isFinish) {
            sendStateToUi(DeactivateStepAdvertState.Effect.Dismiss)
            return
        }

        // The body is the map's values, one SurveyRequest per answered question. Questions the
        // user never touched are not sent.
        repository
            .saveSurveys(
                path = uiState.path,
                body = uiState.surveyAnswers.values.toMutableList()
            )
            .flatMap {
                // The reply's nextStep has its first character dropped and is converted with
                // toUTF8String before it is used as the next path.
                val step = it.nextStep.removeFirstChar().toUTF8String()

                // No next step means the survey is over; the error path shows the success item
                if (step.isEmpty()) {
                    // Thrown inside flatMap, so the getSurvey call below is skipped and onError
                    // sets isFinish, which makes the next saveSurveyAnswers call dismiss the
                    // screen.
                    throw FinalSurveyStepException()
                }

                // The new path is stored and sent before the fetch, and getSurvey reads it back
                // from uiState. If that fetch fails, uiState still holds the new path when the
                // success item is shown.
                updateUiState(uiState = uiState.copy(path = step))
                // On success the answers are swapped for an empty map, so answers from the
                // finished step are not submitted again with the next one.
                repository.getSurvey(path = uiState.path)
            }
            .doOnSubscribe {
                updateUiState(
                    uiState = uiState.copy(isLoading = true)
                )
            }
            .doFinally {
                updateUiState(
                    uiState = uiState.copy(isLoading = false)
                )
            }
            .subscribeBy(
                onError = {
                    uiState = uiState.copy(isFinish = true)
                    updateUiState(
                        uiState = uiState.copy(
                            content = SurveyMapper.buildSuccessItem()
                        )
                    )
                },
                onSuccess = {
                    updateUiState(
                        uiState = uiState.copy(
                            content = buildItems(surveys = it),
                            surveyAnswers = mutableMapOf()
                        )
                    )
                }
            )
            .also { it.connect() }
    }

    /**
     * Builds the list for one step: a spacer and the survey name on top, then a spacer and an
     * input widget for each question, and a larger spacer at the end. For a survey with one RADIO
     * and one TEXT question the list holds 7 items: space, name, space, radio group, space,
     * question label, bottom space.
     */
    private fun buildItems(surveys: SurveyResponse): List<Group> {
        val items = mutableListOf<Group>()

        items.add(SpaceItem(R.dimen.size_4x))

        items.add(TextLabelItem(text = surveys.getName()))

        surveys.getQuestions().forEach { question ->
            items.add(SpaceItem(R.dimen.size_4x))

            // Input types that match no branch below still get their spacer but no widget, so no
            // answer can be recorded for them.
            when (SurveyMapper.SurveyInputType.getType(question.inputType)) {
                SurveyMapper.SurveyInputType.RADIO -> {
                    items.add(
                        RadioGroupItem(
                            question.choices.map {
                                RadioData(
                                    id = it.id,
                                    name = it.choice
                                )
                            },
                            onSelected = {
                                updateUiState(
                                    uiState = uiState.copy(
                                        surveyAnswers = uiState.surveyAnswers.apply {
                                            // apply changes the current answers map in place,
                                            // keyed by question id. Choosing again replaces the
                                            // earlier answer for that question instead of adding a
                                            // second one.
                                            put(
                                                question.id,
                                                SurveyRequest(
                                                    questionId = question.id,
                                                    answer = it.toString()
                                                )
                                            )
                                        }
                                    )
                                )
                            }
                        )
                    )
                }

                // Shows only the question text. There is no input, so nothing is recorded for this
                // question.
                SurveyMapper.SurveyInputType.TEXT -> {
                    items.add(TextLabelItem(text = question.name))

                }

                SurveyMapper.SurveyInputType.TEXT_AREA -> {
                    items.add(
                        TextFieldItem(
                            placeholder = question.placeholder,
                            text = question.label,
                            onValueChanged = {
                                updateUiState(
                                    uiState = uiState.copy(
                                        surveyAnswers = uiState.surveyAnswers.apply {
                                            // Every text change overwrites the stored answer, so
                                            // the last value typed is the one submitted.
                                            put(
                                                question.id,
                                                SurveyRequest(
                                                    questionId = question.id,
                                                    answer = it
                                                )
                                            )
                                        }
                                    )
                                )
                            }
                        )
                    )
                }

                SurveyMapper.SurveyInputType.TEXT_CHOICES -> {
                    items.add(
                        TextChoicesItem(
                            list = question.choices,
                            onSelectedItems = {
                                updateUiState(
                                    uiState = uiState.copy(
                                        surveyAnswers = uiState.surveyAnswers.apply {
                                            // Multi-choice selections go into answers, a list,
                                            // instead of the single answer string that the other
                                            // types fill.
                                            put(
                                                question.id,
                                                SurveyRequest(
                                                    questionId = question.id,
                                                    answers = it
                                                )
                                            )
                                        }
                                    )
                                )
                            }
                        )
                    )
                }

                SurveyMapper.SurveyInputType.SMILES_RADIO -> {
                    items.add(
                        SmileRadioGroupItem(
                            label = question.label,
                            onSmileSelected = {
                                updateUiState(
                                    uiState = uiState.copy(
                                        surveyAnswers = uiState.surveyAnswers.apply {
                                            // The selected smile value is stored in its string
                                            // form.
                                            put(
                                                question.id,
                                                SurveyRequest(
                                                    questionId = question.id,
                                                    answer = it.toString()
                                                )
                                            )
                                        }
                                    )
                                )
                            }
                        )
                    )
                }

                SurveyMapper.SurveyInputType.NUMBERS_RADIO -> {
                    items.add(
                        NumbersRadioGroupItem(
                            label = question.label,
                            onNumberSelected = {
                                updateUiState(
                                    uiState = uiState.copy(
                                        surveyAnswers = uiState.surveyAnswers.apply {
                                            // The chosen number is also stored as text in answer.
                                            put(
                                                question.id,
                                                SurveyRequest(
                                                    questionId = question.id,
                                                    answer = it.toString()
                                                )
                                            )
                                        }
                                    )
                                )
                            }
                        )
                    )
                }

                else -> Unit
            }
        }

        items.add(SpaceItem(R.dimen.size_18x))
        return items
    }

    /**
     * Returns the live uiState, so the screen gets the current step, answers and flags, not the
     * state built at construction.
     */
    override fun getDefaultScreenState(): DeactivateStepAdvertState {
        return uiState
    }
}
