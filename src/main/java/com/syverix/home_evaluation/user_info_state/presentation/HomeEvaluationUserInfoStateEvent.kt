/*
 * Three cases carry the text of the name, phone and email inputs, and the other three are
 * argument-free objects for taps. Because they are data objects, two instances of the same tap
 * compare equal.
 */
package com.syverix.home_evaluation.user_info_state.presentation

/**
 * What the contact-details screen sends to its view model.
 */
sealed interface HomeEvaluationUserInfoStateEvent {
    data class NameChanged(val text: String) : HomeEvaluationUserInfoStateEvent
    data class PhoneChanged(val text: String) : HomeEvaluationUserInfoStateEvent
    data class EmailChanged(val text: String) : HomeEvaluationUserInfoStateEvent
    data object SendDataButtonClicked : HomeEvaluationUserInfoStateEvent
    data object BackButtonClicked : HomeEvaluationUserInfoStateEvent
    data object GotItBottomSheetButtonClicked : HomeEvaluationUserInfoStateEvent
}
