/*
 * Events the survey sheet sends its view model; Skip, the only one, is sent on dismissal.
 */
package tj.somon.somontj.ui.listing.survey

sealed class ListingSurveyEvent {

    data object Skip : ListingSurveyEvent()
}
