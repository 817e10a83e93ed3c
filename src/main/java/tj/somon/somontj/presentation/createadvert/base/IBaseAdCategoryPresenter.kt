/*
 * Declares the setters through which BaseCategoryFragment.transitArgument passes the draft id, ad
 * type, edit mode and all-categories flag to a category presenter.
 */
package tj.somon.somontj.presentation.createadvert.base

import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.ui.base.BasePresenter

interface IBaseAdCategoryPresenter<VIEW> : BasePresenter<VIEW> {
    fun setDraftId(draftItemId: Int)

    fun setAdType(type: AdType?)

    fun setEditMode(isEditMode: Boolean)

    fun setIsFromAllCategories(isFromAllCategories: Boolean)
}
