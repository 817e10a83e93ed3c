/*
 * Sealed set of user actions on a two-document VIN edit screen, so a when over it can be
 * exhaustive; in each document action, isFirstDocument picks which of the two slots it targets.
 */
package tj.somon.somontj.presentation.vin

import android.net.Uri

sealed interface EditVinEvent {

    data object SkipActionClick : EditVinEvent

    data class PickDocument(
        val uri: Uri,
        val isFirstDocument: Boolean
    ) : EditVinEvent

    data class CancelUploadDocument(
        val isFirstDocument: Boolean
    ) : EditVinEvent

    data class RetryUploadDocument(
        val uri: Uri?,
        val isFirstDocument: Boolean
    ) : EditVinEvent

    data class RemoveDocument(
        private val documentId: Long,
        val isFirstDocument: Boolean
    ) : EditVinEvent

    data object NextActionClick : EditVinEvent
}
