/*
 * The log request starts as soon as a view attaches, with progress shown around it. onDetach
 * cancels the request and drops the view. The callbacks use null-safe calls, so they do nothing
 * when no view is attached.
 */
package tj.somon.somontj.presentation.my.advert.history

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import tj.somon.somontj.domain.entity.MyAdvert
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.ui.personal.detail.HistoryItem

/**
 * Loads the history log of one advert (items/item-log/{id}/) into the attached view.
 */
class HistoryPresenter(
    private val advertInteractor: AdvertInteractor,
    private val advert: MyAdvert,
) {
    private var view: AdHistoryView? = null
    private val disposables = CompositeDisposable()

    fun attachView(aView: AdHistoryView) {
        view = aView
        disposables.add(
            advertInteractor.getHistory(advert.id)
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.hideProgress() }
                .subscribeBy(
                    onSuccess = { log -> view?.showHistory(log.map { HistoryItem().withLog(it) }) },
                    onError = { view?.showHistory(emptyList()) }
                )
        )
    }

    fun onDetach() {
        // clear, not dispose, so a later attachView can still add a new request.
        disposables.clear()
        view = null
    }
}
