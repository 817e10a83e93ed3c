/*
 * Declares the photo step's view and presenter contract for advert creation. Each view method's
 * Moxy strategy annotation decides how AdAddPhotoContractViewState stores and replays that call
 * for a view that is absent or recreated.
 */
package tj.somon.somontj.presentation.createadvert.photo

import android.net.Uri
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.Suggested
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.createadvert.base.IAdBasePresenter
import tj.somon.somontj.presentation.createadvert.base.IBaseAdView

interface AdAddPhotoContract {

    /**
     * This is the class-level default. Every method without its own annotation is delivered once
     * and then dropped, so navigation and permission requests are not repeated when a view
     * reattaches.
     */
    @OneExecution
    interface View : IBaseAdView {
        fun openCategoryScreen(rubricTypeId: Int, draftItemId: Int, type: AdType, isEditMode: Boolean)

        fun openNextScreenFromAllCategories(draftItemId: Int, type: AdType, category: Category, isEditMode: Boolean)

        fun openNextScreen(draftItemId: Int, type: AdType, category: Category, isBusinessAccount: Boolean, isEditMode: Boolean, isFloorPlanEnable: Boolean)

        fun openSuggestedScreen(draftItemId: Int, type: AdType, suggested: List<Suggested>)

        fun loadImageFromStorage(permissionGranted: Boolean, maxPhotoCount: Int)

        fun loadFromCamera(draftItemId: Int, permissionGranted: Boolean)

        fun checkCropPermissions()

        fun startCropScreen(uri: Uri)

        /**
         * Unlike the single-value flags below, every bindImages call is kept and replayed in
         * order.
         */
        @AddToEnd
        fun bindImages(images: List<AdImage>)

        @AddToEndSingle
        fun showAddPhotoBlock(showBlock: Boolean)

        @AddToEndSingle
        fun changeBtnTitle(isChangeTitle: Boolean)

        @AddToEndSingle
        fun showEmptyState(isShow: Boolean)

    }

    interface Presenter : IAdBasePresenter


}
