/*
 * Declares the Moxy view and presenter contract for the VIN step, where two photos are bound,
 * uploaded or removed.
 */
package tj.somon.somontj.presentation.createadvert.vin

import android.net.Uri

import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.OneExecution

import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.presentation.createadvert.base.IAdBasePresenter
import tj.somon.somontj.presentation.createadvert.base.IBaseAdView

interface AdVinContract {

    interface Presenter : IAdBasePresenter

    /**
     * OneExecution is the default here: each view call runs once and is not replayed.
     */
    @OneExecution
    interface View : IBaseAdView {

        /**
         * AddToEnd keeps the bind in the view state so photos come back after recreation; url
         * defaults to null.
         */
        @AddToEnd
        fun bindFirstPhoto(url: String? = null)

        @AddToEnd
        fun bindSecondPhoto(url: String? = null)

        fun changeNextButtonState(isEnable: Boolean)

        fun openNextScreen(
            draftItemId: Int,
            type: AdType,
            isEditMode: Boolean,
            isFromAllCategory: Boolean
        )

        fun showVinUploadError(throwable: Throwable, uri: Uri, isFirstImage: Boolean)

        fun showVinRemovingError(throwable: Throwable, documentId: Long, isFirstImage: Boolean)
    }
}
