/*
 * Declares the commands a category presenter sends to its screen. These cover listing categories,
 * showing errors and progress, and opening the IMEI, VIN, subcategory, next-step and verification
 * screens.
 */
package tj.somon.somontj.presentation.createadvert.base

import com.syverix.presentation.vin.images.util.VinDocuments
import com.xwray.groupie.Group
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import tj.somon.somontj.domain.DocsVerification
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.presentation.categoies.Category

/**
 * Each command is applied once and is not replayed to a view that reattaches.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface IBaseAdCategoryView : MvpView {
    fun setupCategoryListView(categoriesModels: List<Group>)

    fun showErrorDialog(msg: String)

    fun showLoadingProgress(showProgress: Boolean)

    fun openImeiScreen(draftItemId: Int, type: AdType, isEditMode: Boolean)

    /**
     * The scanned documents, or null, come back through onVinPicked instead of a return value.
     */
    fun openVinScreen(
        draftItemId: Int,
        vinDocuments: VinDocuments,
        type: AdType,
        isEditMode: Boolean,
        isFromAllCategories: Boolean,
        onVinPicked: (VinDocuments?) -> Unit,
    )

    fun openSubCategoryScreen(
        categoryId: Int,
        draftItemId: Int,
        type: AdType?,
        isEditMode: Boolean,
        isFromAllCategories: Boolean,
    )

    fun openNextScreen(draftItemId: Int, type: AdType, category: Category, isEditMode: Boolean, isFromAllCategories: Boolean)

    fun openVerificationDialog(response: DocsVerification)
}
