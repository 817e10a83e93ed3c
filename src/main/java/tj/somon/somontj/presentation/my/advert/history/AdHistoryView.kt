package tj.somon.somontj.presentation.my.advert.history

import tj.somon.somontj.ui.personal.detail.HistoryItem

/**
 * The screen that lists one advert's history log.
 */
interface AdHistoryView {
    fun showProgress()
    fun hideProgress()
    fun showHistory(aHistoryLog: List<HistoryItem>)
}
