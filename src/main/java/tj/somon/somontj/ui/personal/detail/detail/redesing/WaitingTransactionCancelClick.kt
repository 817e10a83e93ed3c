/*
 * Click handler that sends a CancelOrder event for its waiting transaction.
 */
package tj.somon.somontj.ui.personal.detail.detail.redesing

import tj.somon.somontj.domain.remote.WaitingTransaction

internal class WaitingTransactionCancelClick(
    private val onEvent: (PersonalAdCardEvent) -> Unit,
    private val transaction: WaitingTransaction,
) : Function0<Unit> {

    override fun invoke() {
        // A null transaction id is sent as 0L.
        onEvent(PersonalAdCardEvent.CancelOrder(transaction.getTransactionId() ?: 0L))
    }
}
