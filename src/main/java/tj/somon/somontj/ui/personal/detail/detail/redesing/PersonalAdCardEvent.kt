/*
 * Lists every user action that the personal ad card can report, as one sealed set of events. A
 * single handler can match them exhaustively in a when. Only the order cancel and the history
 * toggle carry data.
 */
package tj.somon.somontj.ui.personal.detail.detail.redesing

sealed class PersonalAdCardEvent {
  data object Back : PersonalAdCardEvent()
  data object ShowPaid : PersonalAdCardEvent()
  data object ShowFreeRise : PersonalAdCardEvent()
  data object ShowPaidRise : PersonalAdCardEvent()
  data object ActivateAdvert : PersonalAdCardEvent()
  data object DeleteAdvert : PersonalAdCardEvent()
  data object UpdateAdvert : PersonalAdCardEvent()
  data object ViewAdvert : PersonalAdCardEvent()
  data object HideAdvert : PersonalAdCardEvent()
  data object EditAdvert : PersonalAdCardEvent()
  data object RestoreAdvert : PersonalAdCardEvent()
  data object TopAdvert : PersonalAdCardEvent()
  data object ShowStatistics : PersonalAdCardEvent()
  data object Retry : PersonalAdCardEvent()
  /**
   * Carries the id of the transaction that the cancel request targets.
   */
  data class CancelOrder(val transactionId: Long) : PersonalAdCardEvent()
  data class ShowHistory(val show: Boolean) : PersonalAdCardEvent()
}
