/*
 * The user actions on a question screen: choosing an answer, and pressing back or next.
 */
package com.syverix.home_evaluation.question_state.presentation

sealed interface HomeEvaluationQuestionStateEvent {
    data class AnswerSelected(val answer: HomeEvaluationAnswer) : HomeEvaluationQuestionStateEvent
    data object BackButtonClicked: HomeEvaluationQuestionStateEvent
    data object NextButtonClicked: HomeEvaluationQuestionStateEvent
}
