/*
 * Screen state for the VIN editor: UiState, the only subtype, passes false to BaseState and tracks
 * each of two slots as an uploaded Vin plus a pending upload Uri.
 */
package tj.somon.somontj.presentation.vin

import android.net.Uri
import com.aldenex.base.BaseState
import tj.somon.somontj.model.advert.Vin

sealed class EditVinState(isSingleAction: Boolean) : BaseState(isSingleAction) {

    data class UiState(
        val isLoadingState: Boolean = false,
        val isNextActionEnable: Boolean = false,
        val firstDocument: Vin? = null,
        val secondDocument: Vin? = null,
        val firstUploadDocumentUri: Uri? = null,
        val secondUploadDocumentUri: Uri? = null
    ) : EditVinState(false)
}
