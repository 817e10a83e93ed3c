package tj.somon.somontj.presentation.my.advert.detail

import tj.somon.somontj.domain.entity.MyAdvert

/**
 * The legacy screen of one's own advert, as CommonAdDetailPresenter drives it: progress, the
 * advert header, load errors, and the screens that the advert's actions open.
 */
interface GeneralAdDetailView {
    fun showProgress()
    fun hideProgress()
    fun showProgress(isShow: Boolean)
    fun showHeader(aMyAdvert: MyAdvert)
    fun showAdNotFound(aAdId: Int)
    fun showError(aMessage: String)
    fun showAd(aAdId: Int)
    fun showTopView(advertId: Int, aExtendTop: Boolean)
    fun editAd(aAdId: Int, aActivateAd: Boolean)
    fun showPaid(advertId: Int)
    fun showFreeRiseActivity(aAdId: Int)
    fun showRestoreError(aMessage: String)
    fun showMessageConfirmationDialog(aMessage: String, aCallback: Callback)
    fun startPaidRiseIntent(advertId: Int)

    /** What a confirmed dialog runs. */
    fun interface Callback {
        fun invoke()
    }
}
