/*
 * Declares the setters a step presenter receives for the draft id, ad type and edit mode, plus a
 * step analytics event.
 */
package tj.somon.somontj.presentation.createadvert.base

import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.ui.base.BasePresenter

interface IAdBasePresenter : BasePresenter<Unit> {
    fun setDraftId(draftItemId: Int)

    fun setAdType(type: AdType?)

    fun sendPostAdStepEvent(type: AdType?, stepName: String?)

    fun setEditMode(isEditMode: Boolean)
}
