/*
 * Declares the view and presenter contract for the ad sub-category screen, reusing the shared
 * category view and presenter interfaces.
 */
package tj.somon.somontj.presentation.createadvert.category.subcategory

import tj.somon.somontj.presentation.createadvert.base.IBaseAdCategoryPresenter
import tj.somon.somontj.presentation.createadvert.base.IBaseAdCategoryView

interface AdSubCategoryContract {
    interface View : IBaseAdCategoryView

    interface Presenter : IBaseAdCategoryPresenter<View>
}
