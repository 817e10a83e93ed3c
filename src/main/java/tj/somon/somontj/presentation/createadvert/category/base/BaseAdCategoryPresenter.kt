/*
 * Drives the category step of ad creation. A picked category is checked for subcategories; a leaf
 * category goes through a category-tree refresh and a permission check. It is then written onto
 * the draft ad stored in Realm, and the ad type is looked up if still unknown. Finally the view is
 * sent to the IMEI, VIN or next screen. The host must call setDraftId, setAdType, setEditMode and
 * setIsFromAllCategories before onCategorySelected, because every navigation call reads these
 * fields. All subscriptions share one CompositeDisposable that onDetach clears.
 */
package tj.somon.somontj.presentation.createadvert.category.base

import com.syverix.presentation.vin.images.util.VinDocuments
import com.aldenex.ResourcesProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmList

import moxy.MvpPresenter

import net.syverix.jacars.R

import timber.log.Timber

import tj.somon.somontj.domain.UserPermissionType
import tj.somon.somontj.domain.my.advert.interactor.AdvertInteractor
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType
import tj.somon.somontj.model.advert.AdTypeInfo
import tj.somon.somontj.model.advert.Slug
import tj.somon.somontj.model.advert.Vin
import tj.somon.somontj.model.interactor.category.CategoryInteractor
import tj.somon.somontj.model.repository.PermissionsRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.categoies.Category
import tj.somon.somontj.presentation.createadvert.base.IBaseAdCategoryPresenter
import tj.somon.somontj.presentation.createadvert.base.IBaseAdCategoryView
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.utils.Networks

/**
 * Subclasses fix the view type and may override onCategorySelected or onDetach.
 */
abstract class BaseAdCategoryPresenter<VIEW : IBaseAdCategoryView>(
        private val resources: ResourcesProvider,
        private val adInteractor: AdvertInteractor,
        val categoryInteractor: CategoryInteractor,
        private val permissionsRepository: PermissionsRepository,
        private val profileInteractor: ProfileInteractor,
        val schedulers: SchedulersProvider,
        private val eventTracker: EventTracker
) : MvpPresenter<VIEW>(), IBaseAdCategoryPresenter<VIEW> {

    private val mCompositeDisposable = CompositeDisposable()
    /**
     * One Realm instance is taken at construction and used for every read and write here; Realm
     * instances are confined to the thread that opened them, and nextStep reaches it from
     * callbacks observed on the UI scheduler.
     */
    private var realm: Realm = SafeRealm.get().realm()
    /**
     * Managed Realm object loaded by setDraftId; while null, navigation returns silently and
     * nextStep's field writes are skipped.
     */
    private var draftItem: AdItem? = null

    /**
     * Marks a missing front or back slot in vinDocumentIds, both when written by
     * processVinDocuments and when read by getVinDocuments.
     */
    private val invalidId = -1L

    private var isEditMode: Boolean = false
    protected var isFromAllCategories: Boolean = false
        private set
    private var type: AdType? = null

    /**
     * Same effect as setAdType; a null type makes nextStep fetch the type from the category's
     * rubric.
     */
    protected fun setType(type: AdType?) {
        this.type = type
    }

    /**
     * Routing: THINGS with IMEI check goes to the IMEI screen, AUTO with VIN collection goes to
     * the VIN screen, everything else goes straight to the next screen. Nothing happens without
     * both a draft and a type.
     */
    private fun openNextScreen(category: Category) {
        val item = draftItem ?: return
        val adId = item.id
        val type = type ?: return

        when (type.slug) {
            Slug.THINGS -> if (category.isImeiCheckEnabled) {
                viewState?.openImeiScreen(adId, type, isEditMode)
            } else {
                viewState?.openNextScreen(adId, type, category, isEditMode, isFromAllCategories)
            }
            Slug.AUTO -> {
                if (category.isCollectVinsEnabled) {
                    openVinScreen(adId, type,category)
                } else {
                    viewState?.openNextScreen(adId, type, category, isEditMode, isFromAllCategories)
                }
            }
            else -> viewState?.openNextScreen(adId, type, category, isEditMode, isFromAllCategories)
        }
    }

    /**
     * The view's callback gets the edited documents; a non-null result is saved before moving on,
     * while a null result leaves the draft and the screen unchanged.
     */
    private fun openVinScreen(adId: Int, type: AdType,category: Category) {
        val item = getDraftItem(adId)
        val vinDocuments = getVinDocuments(item)
        viewState?.openVinScreen(adId, vinDocuments, type, isEditMode,isFromAllCategories) {
            it?.let {
                processVinDocuments(adId, it)
                viewState?.openNextScreen(adId, type, category, isEditMode, isFromAllCategories)
            }
        }
    }

    /**
     * Re-queries the ad by id instead of reusing draftItem; returns the managed object, or null
     * when no ad has that id.
     */
    private fun getDraftItem(adId: Int): AdItem? {
        var adItem: AdItem? = null
        realm.executeTransaction {
            adItem = realm.where(AdItem::class.java)
                .equalTo("id", adId)
                .findFirst()
        }
       return  adItem
    }

    private fun getVinDocuments(item: AdItem?): VinDocuments {
        val vinDocuments = item?.vinDocuments

        // The first stored document is the front and the last is the back. vinDocuments leaves no
        // gap, so a single document is the back when vinDocumentIds marks the front missing.
        val (front, back) = if (item != null && vinDocuments != null && vinDocuments.isNotEmpty()) {
            // Example: one stored document with ids [-1, 42] gives (null, doc) as a back-only
            // pair; with ids [5, -1] it gives (doc, null); two documents give (first, last).
            if (vinDocuments.size == 1 && item.vinDocumentIds.firstOrNull() == invalidId) null to vinDocuments.first()
            else vinDocuments.first() to if (vinDocuments.size > 1) vinDocuments.last() else null
        } else {
            null to null
        }
        // copyFromRealm hands the view unmanaged copies it can edit without an open transaction.
        return VinDocuments(
            front?.let { realm.copyFromRealm(it) },
            back?.let { realm.copyFromRealm(it) })
    }

    /**
     * Stores what the VIN screen returned, in the layout getVinDocuments expects to read back.
     */
    private fun processVinDocuments(adId: Int, data: VinDocuments) {
        realm.executeTransaction {
            val item = it.where(AdItem::class.java)
                .equalTo("id", adId)
                .findFirst()

            val frontVin = data.front?.let { data -> it.copyToRealm(data) }
            val backVin = data.back?.let { data -> it.copyToRealm(data) }

            // Holds only the documents present, front before back, so a lone back document sits at
            // index 0.
            val realmList = RealmList<Vin>().apply {
                frontVin?.let { add(it) }
                backVin?.let { add(it) }
            }
            // Always two entries, front then back; only a back document with id 42 gives [-1, 42],
            // and the -1 is what lets a lone document be read back as the back.
            val vinIds = RealmList<Long>().apply {
                add(data.front?.documentId ?: invalidId)
                add(data.back?.documentId ?: invalidId)
            }

            // Links the documents only if the ad still exists.
            if (item != null) {
                item.vinDocuments = realmList
                item.setVinDocumentsIds(vinIds)
            }
        }
    }

    protected fun addToDisposable(aDisposable: Disposable) {
        mCompositeDisposable.add(aDisposable)
    }

    /**
     * clear() disposes every subscription but keeps the container usable for later ones.
     */
    protected fun dispose() {
        mCompositeDisposable.clear()
    }

    /**
     * Query runs outside a transaction; the result is null when no ad has this id.
     */
    override fun setDraftId(draftItemId: Int) {
        draftItem = realm.where(AdItem::class.java)
                .equalTo("id", draftItemId)
                .findFirst()
    }

    override fun setAdType(type: AdType?) {
        this.type = type
    }

    /**
     * A category with a subcategory count above zero opens the subcategory screen; a count of zero
     * starts the leaf path through reloadTreeV2. Errors go to handleError.
     */
    open fun onCategorySelected(category: Category) {
        val disposable = categoryInteractor.getSubCategoryCount(category.id)
                .map { it > 0 }
                .observeOn(schedulers.ui())
                .subscribe({ hasSubCategories ->
                    if (hasSubCategories) {
                        // Without a draft there is no ad id to pass, so the subcategory screen is
                        // not opened.
                        val draft = draftItem ?: return@subscribe
                        viewState?.openSubCategoryScreen(category.id, draft.id, type, isEditMode, isFromAllCategories)
                    } else {
                        reloadTreeV2(category)
                    }
                }, { handleError(it) })
        addToDisposable(disposable)
    }

    /**
     * Runs only after the permission check allows posting. It applies the category to the draft,
     * then routes or resolves the type.
     */
    private fun nextStep(adCategory: Category) {
        eventTracker.logEvent(Event.BeginAdPost(adCategory.id), AnalyticsType.MINDBOX)
        viewState.showLoadingProgress(false)

        // draftItem is managed by this Realm, so its setters need an open transaction.
        realm.beginTransaction()

        val previousTitle = draftItem?.title
        // Only empty or placeholder titles are replaced, matched case-insensitively; e.g.
        // "AutoTitle" with a category whose autoTitle is false becomes null, while a user-typed
        // title stays.
        if (previousTitle.isNullOrEmpty() || previousTitle.equals("AutoTitle", true)) {
            draftItem?.title = if (adCategory.autoTitle) "AutoTitle" else null
        }

        // A free-stuff flag set under an earlier category is turned off when the new one disallows
        // it.
        if (!adCategory.allowFreeStuff) {
            draftItem?.isFreeStuff = false
        }

        draftItem?.category = adCategory.id
        // Emptied each time a category is applied, so attributes from an earlier choice do not
        // carry over.
        draftItem?.attributes = ""

        draftItem?.let { realm.copyToRealmOrUpdate(it) }

        realm.commitTransaction()

        // A type set by the caller or an earlier lookup is reused; otherwise it is fetched from
        // the category's rubric.
        if (type != null) {
            openNextScreen(adCategory)
        } else {
            retrieveAdTypeFromCategory(adCategory)
        }
    }

    /**
     * Refreshes the full tree, then rereads the category so the permission check sees fresh data.
     * Every outcome ends in checkPermission: a tree error or a missing category (Maybe completing
     * empty) uses the passed category, and a found category uses the reread one.
     */
    private fun reloadTreeV2(category: Category) {
        val disposable = categoryInteractor.getFullTree()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe({ viewState?.showLoadingProgress(true) })
                .doFinally({ viewState?.showLoadingProgress(false) })
                .subscribeBy(
                        onError = { Timber.e(it); checkPermission(category) },
                        onComplete = {
                            mCompositeDisposable += categoryInteractor.getCategory(category.id)
                                    .subscribeOn(schedulers.io())
                                    .observeOn(schedulers.ui())
                                    .subscribeBy(
                                            onError = { checkPermission(category) },
                                            onComplete = { checkPermission(category) },
                                            onSuccess = { it -> checkPermission(it) }
                                    )
                        }
                )
        addToDisposable(disposable)
    }

    /**
     * Shows progress on subscribe. The verification path hides it through loadVerificationUrl's
     * doFinally, and nextStep hides it too. Any permission value other than
     * SHOW_VERIFICATION_DIALOGUE continues to nextStep.
     */
    private fun checkPermission(category: Category) {
        val single = permissionsRepository.getCategoryPermissions(category.id)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe {
                    viewState.showLoadingProgress(true)
                }
        val disposable = single
                .subscribeBy(
                        onError = {
                            viewState.showLoadingProgress(false)
                            viewState.showErrorDialog(resources.getString(R.string.server_error))
                        },
                        onSuccess = { permissions ->
                            when (UserPermissionType.getPermission(permissions.postAd)) {
                                UserPermissionType.SHOW_VERIFICATION_DIALOGUE -> loadVerificationUrl()
                                else -> nextStep(category)
                        } }
                )
        mCompositeDisposable += disposable

    }

    /**
     * The dialog opens only when success is exactly true; false or null shows the generic error
     * instead.
     */
    private fun loadVerificationUrl() {
        val disposable = profileInteractor.passVerificationUrl()
                .doOnSubscribe { viewState.showLoadingProgress(true) }
                .doFinally { viewState.showLoadingProgress(false) }
                .subscribeBy(
                        onError = {
                                viewState.showErrorDialog(resources.getString(R.string.server_error) + "\n" + it.localizedMessage
                                )
                        },
                        onSuccess = { result ->
                                if (result.success == true){ viewState.openVerificationDialog(result)}
                                else{
                                    viewState.showErrorDialog(resources.getString(R.string.activity_remove_account_error)
                                    )}
                        }
                )
        mCompositeDisposable += disposable
    }

    /**
     * Looks up the rubric for the category, turns it into an AdType and continues the routing that
     * nextStep could not finish.
     */
    private fun retrieveAdTypeFromCategory(category: Category) {
        viewState?.showLoadingProgress(true)
        val disposable = adInteractor.rubricTypeInfo(category.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally({ viewState?.showLoadingProgress(false) })
                .subscribe(
                        { handleCurrentRubricSelection(it, category) },
                        { e ->handleError(e) }
                )
        addToDisposable(disposable)
    }

    private fun handleCurrentRubricSelection(info: AdTypeInfo, category: Category) {
        // Stored so later selections in this presenter skip the lookup.
        type = AdType(info.rubricType, info.name,info.rubricTypeSlug)
        openNextScreen(category)
    }

    /**
     * Connection failures, as detected by Networks, get the timeout message; any other error gets
     * the generic one.
     */
    private fun handleError(throwable: Throwable) {
        viewState?.showLoadingProgress(false)
        val message =
            resources.getString(
                if (Networks.isConnectionException(throwable)) R.string.error_message_socket_timeout else R.string.activity_remove_account_error
            )
        viewState?.showErrorDialog(message)
    }

    /**
     * Clears the pending subscriptions so their callbacks no longer reach the view.
     */
    open fun onDetach() {
        dispose()
    }

    /**
     * Passed unchanged to every view navigation call, like isEditMode.
     */
    override fun setIsFromAllCategories(isFromAllCategories: Boolean){
        this.isFromAllCategories = isFromAllCategories
    }

    override fun setEditMode(isEditMode: Boolean) {
        this.isEditMode = isEditMode
    }
}
