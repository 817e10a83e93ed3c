/*
 * Declares the floor plan step's contracts: the presenter adds nothing to IAdBasePresenter, while
 * the view adds camera loading, image adding, button title, crop, category navigation and floor
 * plan icon calls to IBaseAdView. The annotation gives the methods declared in View
 * OneExecutionStateStrategy.
 */
package tj.somon.somontj.presentation.createadvert.floorplan

import android.net.Uri
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import tj.somon.somontj.model.AdImage
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.presentation.createadvert.base.IAdBasePresenter
import tj.somon.somontj.presentation.createadvert.base.IBaseAdView

interface AdFloorPlanContract {

    interface Presenter : IAdBasePresenter

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    interface View : IBaseAdView {
        fun loadFromCamera(draftItemId: Int)
        fun addImage(image: AdImage)
        fun changeBtnTitle(isChangeTitle: Boolean)
        fun startCropScreen(uri: Uri)
        fun openCategoryScreen(rubricTypeId: Int, draftItemId: Int, type: AdType, isEditMode: Boolean)
        fun bindFloorPlanIconBlock(hasImage: Boolean)
    }
}
