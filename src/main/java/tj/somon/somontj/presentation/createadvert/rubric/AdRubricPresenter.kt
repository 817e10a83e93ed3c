/*
 * Drives the screen where the user picks an advert rubric for a draft. On attach it makes sure a
 * draft exists, then loads the rubric types and binds them as list groups with a final "all
 * categories" entry. Picking a type stores it on the draft, saves the draft to Realm and moves on.
 * Picking a different type from the stored one first deletes the old draft and creates a new one.
 * The draft, the selected type and the Realm instance come from BaseAdPresenter and are shared by
 * every step here.
 */
package tj.somon.somontj.presentation.createadvert.rubric

import com.aldenex.ResourcesProvider
import com.xwray.groupie.Group

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import moxy.InjectViewState

import net.syverix.jacars.R

import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.model.advert.AdAllRubricItemNew
import tj.somon.somontj.model.advert.AdRubricItemNew
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.createadvert.base.BaseAdPresenter
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.utils.Networks

/**
 * Moxy generates the view state for this presenter, so calls made on viewState while no view is
 * attached are queued according to each command's strategy.
 */
@InjectViewState
class AdRubricPresenter @Inject constructor(
    private val resources: ResourcesProvider,
    private val adInteractor: AdvertInteractor,
    eventTracker: EventTracker,
    profileInteractor: ProfileInteractor,
    schedulers: SchedulersProvider,
    commonRepository: CommonRepository
) : BaseAdPresenter<AdRubricContract.View>(
    profileInteractor,
    null,
    schedulers,
    commonRepository,
    eventTracker
), AdRubricContract.Presenter {

    /**
     * Runs the loading flow once per presenter, when the first view attaches.
     */
    override fun onFirstViewAttach() {
        onAttach()
    }

    override fun onAttach() {
        // With no draft yet, a draft is created and stored before the rubric types are requested;
        // the observeOn switches keep the draft assignment on the main thread and the rubric
        // request on io.
        val disposable = if (draftItem == null) {
            createDraftSingle(getProfileSingle())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState?.showLoadingProgress(true) }
                .doOnSuccess { draftItem = it }
                .observeOn(Schedulers.io())
                .flatMap { getRubricTypesSingle() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getSuccessSubscriber()) { throwable -> handleError(throwable) }

        } else {
            // With an existing draft, its id is passed on again and only the rubric types are
            // reloaded.
            setDraftId(draftItem.id)
            getRubricTypesSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getSuccessSubscriber()) { throwable -> handleError(throwable) }
        }

        // The subscription is registered so it is disposed together with the presenter.
        addToDisposable(disposable)
    }

    /**
     * Binds the rubric groups first and hides the progress indicator afterwards; it runs on the
     * main thread because of the observeOn before subscribe.
     */
    private fun getSuccessSubscriber(): Consumer<MutableList<Group>> = Consumer { adTypeItems ->
        viewState.bindTypes(adTypeItems)
        viewState.showLoadingProgress(false)
    }

    /**
     * Hides the progress indicator and shows a dialog: connection exceptions get the
     * socket-timeout text, and every other error gets one shared generic text.
     */
    private fun handleError(throwable: Throwable) {
        viewState.showLoadingProgress(false)
        val message = if (Networks.isConnectionException(throwable)) {
            resources.getString(R.string.error_message_socket_timeout)
        } else {
            resources.getString(R.string.activity_remove_account_error)
        }
        viewState.showErrorDialog(message)
    }

    /**
     * Maps each rubric type to a group keyed by its id and then appends one "all categories"
     * group, so 3 types give 4 groups with the "all categories" group last; if the "all
     * categories" type comes back null, `!!` throws inside map and the Single fails into
     * handleError.
     */
    private fun getRubricTypesSingle(): Single<MutableList<Group>> {
        return adInteractor.rubricTypes().map { types ->
            val adTypeItem = mutableListOf<Group>()
            for (adCategoryType in types) {
                adTypeItem.add(
                    AdRubricItemNew(
                        adCategoryType,
                        adCategoryType.id
                    )
                )
            }

            val allAdType = AdType.createAllCategoriesType(resources)!!
            adTypeItem.add(
                AdAllRubricItemNew(
                    allAdType,
                    allAdType.id
                )
            )

            return@map adTypeItem
        }
    }

    /**
     * A first choice, or the same type again, reuses the current draft; a different type starts
     * over with a fresh draft.
     */
    fun onTypeSelected(adType: AdType) {
        if (type == null || type?.id == adType.id) {
            nextAfterSelectAdType(adType)
        } else {
            // The old draft is cleared before the new draft is created, and the new draft is
            // stored before moving on, so nextAfterSelectAdType saves the new draft and not the
            // deleted one.
            addToDisposable(
                Completable.fromAction { clearDraft() }
                    .andThen(createDraftSingle(getProfileSingle()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { viewState.showLoadingProgress(true) }
                    .doOnSuccess { draftItem = it }
                    .subscribe(
                        { nextAfterSelectAdType(adType) }, { throwable -> handleError(throwable) })
            )
        }
    }

    /**
     * The type must be set before saving so that the persisted draft carries it when the next
     * screen opens.
     */
    private fun nextAfterSelectAdType(adType: AdType) {
        type = adType
        saveDraftItem()
        openNextScreen()
    }

    private fun clearDraft() {
        // Only a Realm-managed draft can be deleted from Realm; a draft that was never stored is
        // left alone.
        if (draftItem.isManaged) {
            realm.beginTransaction()
            draftItem.deleteFromRealm()
            realm.commitTransaction()
        }
    }

    /**
     * Clears the type so the draft is saved without a rubric before the all-categories screen
     * opens with the draft id.
     */
    fun allCategoriesClicked() {
        type = null
        saveDraftItem()
        viewState.openAllCategoryScreen(draftItem.id)
    }

    /**
     * Every save resets the hide-phone and disallow-chat flags to false and then inserts the draft
     * or updates the stored draft with the same primary key, all inside one transaction.
     */
    private fun saveDraftItem() {
        realm.beginTransaction()
        draftItem.isHidePhone = false
        draftItem.isDisallowChat = false
        realm.copyToRealmOrUpdate(draftItem)
        realm.commitTransaction()
    }
}
