/*
 * Keeps the draft's IMEI and its validity in step: onAttach pushes the stored value and its check
 * to the view, and imeiChanged writes each edit to the draft.
 */
package tj.somon.somontj.presentation.createadvert.imei

import javax.inject.Inject

import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.presentation.createadvert.base.BaseAdPresenter
import tj.somon.somontj.statistic.EventTracker

/**
 *
 * Advert creation step.
 * [AdImeiPresenter] must implement [AdImeiContract.Presenter]
 */
class AdImeiPresenter @Inject constructor(
        commonRepository: CommonRepository,
        eventTracker: EventTracker,
) : BaseAdPresenter<AdImeiContract.View>(commonRepository, eventTracker),
        AdImeiContract.Presenter {

    override fun onAttach() {
        viewState.bindImei(draftItem.imei)
        viewState.isValidImei(isValidImei(draftItem.imei))
    }

    fun imeiChanged(imei: String) {
        // The draft is changed inside a Realm write transaction, so the assignment must stay
        // between begin and commit.
        realm.beginTransaction()
        draftItem.imei = imei
        viewState.isValidImei(isValidImei(imei))
        realm.commitTransaction()
    }

    private fun isValidImei(imei: String?): Boolean {
        // Only a length of exactly 15 passes: 15 characters give true, 14 or 16 give false, and
        // null gives false because null never equals 15.
        return imei?.length == 15
    }
}
