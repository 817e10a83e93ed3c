/*
 * Manages two optional VIN document photo slots in an advert draft. It restores them from the
 * draft on attach, uploads or removes documents through VinRepository, and writes each result back
 * into the draft inside a Realm transaction. Each slot is mirrored both in
 * firstDocument/secondDocument and in the draft's vinDocumentIds, which holds slot 0 then slot 1,
 * with invalidId marking an empty slot. Each upload or removal shows progress while it runs and
 * re-evaluates the next button when it ends, whether it succeeded or failed. Errors go back to the
 * view with the uri or id and the slot, so the reload methods can retry them.
 */
package tj.somon.somontj.presentation.createadvert.vin

import android.net.Uri
import io.reactivex.rxkotlin.subscribeBy
import io.realm.RealmList
import javax.inject.Inject
import moxy.InjectViewState
import tj.somon.somontj.model.advert.Vin
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.model.repository.VinRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.createadvert.base.BaseAdPresenter
import tj.somon.somontj.statistic.EventTracker

@Deprecated("")
@InjectViewState
class AdVinPresenter @Inject constructor(
        commonRepository: CommonRepository,
        eventTracker: EventTracker,
        private val vinRepository: VinRepository,
        private val schedulers: SchedulersProvider

) : BaseAdPresenter<AdVinContract.View>(commonRepository, eventTracker), AdVinContract.Presenter {

    /**
     * Marks an empty slot, both when reading vinDocumentIds in onAttach and in every id list
     * written back to the draft.
     */
    private val invalidId: Long = -1
    /**
     * Cached document per slot, where null means the slot is empty; these drive the next button
     * and the rebuilt draft lists.
     */
    private var firstDocument: Vin? = null
    private var secondDocument: Vin? = null
    /**
     * Only read by goToNextScreen, which passes it to openNextScreen.
     */
    private var isFromAllCategories: Boolean = false

    /**
     * Clears both caches first so nothing from a previous attach lingers, then rebuilds them from
     * the draft. Index 0 maps to the first slot and any other index to the second. An id with no
     * matching document leaves its slot null and unbound. For example, ids [-1, 42] with document
     * 42 present bind an empty first photo, cache the second document and enable the button.
     */
    override fun onAttach() {

        firstDocument = null
        secondDocument = null

        draftItem.vinDocumentIds.forEachIndexed { index, documentId ->
            if (documentId == invalidId) {
                if (index == 0) {
                    viewState.bindFirstPhoto()
                } else {
                    viewState.bindSecondPhoto()
                }
            } else {
                // A null id matches no document, so that slot stays empty.
                val document = draftItem.vinDocuments.firstOrNull { documentId != null && it.documentId == documentId }
                document?.let {
                    if (index == 0) {
                        firstDocument = document
                        viewState.bindFirstPhoto(it.previewImage)
                    } else {
                        secondDocument = document
                        viewState.bindSecondPhoto(it.previewImage)
                    }
                }
            }
        }
        // Runs once after the loop, when both caches reflect the draft.
        checkButtonState()
    }

    private fun checkButtonState() {
        // The button is enabled as soon as at least one slot holds a document.
        viewState.changeNextButtonState(firstDocument != null || secondDocument != null)
    }

    override fun goToNextScreen(screenTitle: String) {
        viewState.openNextScreen(draftItem.id, type, isEditMode, isFromAllCategories)
    }

    /**
     * Stores the flag so that a later goToNextScreen can pass it on.
     */
    fun setIsFromAllCategories(fromAllCategories: Boolean) {
        isFromAllCategories = fromAllCategories
    }

    fun bindFirstPhoto(uri: Uri) {
        handleVinDocumentUploadingImage(uri)
    }

    fun bindSecondPhoto(uri: Uri) {
        handleVinDocumentUploadingImage(uri, false)
    }

    /**
     * Progress is shown on subscribe. doFinally hides it and rechecks the button after both
     * success and error. On success the returned Vin is copied into Realm and both draft lists are
     * rebuilt in slot order. vinDocuments holds only the filled slots, while the id list always
     * has two entries. For example, with the second slot holding id 7, a first-slot upload
     * returning id 12 gives ids [12, 7]. With the second slot empty, it gives ids [12, -1].
     */
    private fun handleVinDocumentUploadingImage(uri: Uri, isFirstImage: Boolean = true) {
        addToDisposable(vinRepository.sendVin(uri)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { viewState.showLoadingProgress(true) }
                .doFinally {
                    viewState.showLoadingProgress(false)
                    checkButtonState()
                }
                .subscribeBy(
                        onError = { error ->
                            viewState.showVinUploadError(error, uri, isFirstImage)
                        },
                        onSuccess = { file ->
                            realm.beginTransaction()

                            val list = RealmList<Vin>()
                            val listVinDocuments = RealmList<Long>()

                            if (isFirstImage) {
                                // The cache keeps the managed copy returned by copyToRealm, while
                                // the id is read from the uploaded file.
                                val firstDoc = realm.copyToRealm(file)
                                firstDocument = firstDoc
                                list.add(firstDoc)
                                if (secondDocument != null) {
                                    list.add(secondDocument)
                                }

                                draftItem.vinDocuments = list
                                listVinDocuments.add(file.documentId)
                                listVinDocuments.add(secondDocument?.documentId ?: invalidId)
                                draftItem.setVinDocumentsIds(listVinDocuments)
                            } else {
                                // Mirrors the first-slot branch: the first slot's document comes
                                // first in the list and its id, or invalidId, comes first in the
                                // id list.
                                val secondDoc = realm.copyToRealm(file)
                                secondDocument = secondDoc
                                if (firstDocument != null) {
                                    list.add(firstDocument)
                                }
                                list.add(secondDoc)

                                draftItem.vinDocuments = list
                                listVinDocuments.add(firstDocument?.documentId ?: invalidId)
                                listVinDocuments.add(file.documentId)
                                draftItem.setVinDocumentsIds(listVinDocuments)
                            }

                            realm.commitTransaction()

                            if (isFirstImage) {
                                // The view is bound only after the commit, using the preview from
                                // the uploaded file.
                                viewState.bindFirstPhoto(file.previewImage)
                            } else {
                                viewState.bindSecondPhoto(file.previewImage)
                            }
                        }
                ))
    }

    /**
     * Does nothing when the slot is already empty, so no request is made.
     */
    fun removeFirstPhotoClick() {
        firstDocument?.let {  vin ->
            handleVinDocumentRemoving(vin.documentId, true)
        }
    }

    fun removeSecondPhotoClick() {
        secondDocument?.let {  vin ->
            handleVinDocumentRemoving(vin.documentId, false)
        }
    }

    /**
     * Replaces the draft's documents with an empty list and both ids with invalidId, without
     * calling the repository. Navigation runs inside the transaction block, before it commits.
     */
    fun onSkipActionClick(screenTitle: String) {
        realm.executeTransaction {
            draftItem.vinDocuments = RealmList()
            draftItem.setVinDocumentsIds(RealmList(invalidId, invalidId))
            goToNextScreen(screenTitle)
        }
    }

    /**
     * Once the repository completes, the chosen slot is emptied and the other is kept, with
     * invalidId written in the removed position. For example, removing the first slot while the
     * second holds 7 leaves vinDocuments with only that document and ids [-1, 7].
     */
    private fun handleVinDocumentRemoving(documentId: Long, isFirstImage: Boolean) {
        addToDisposable(vinRepository.removeVin(documentId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { viewState.showLoadingProgress(true) }
                .doFinally {
                    viewState.showLoadingProgress(false)
                    checkButtonState()
                }
                .subscribeBy(
                        onComplete = {
                            realm.beginTransaction()

                            val list = RealmList<Vin>()
                            val listVinDocuments = RealmList<Long>()

                            if (isFirstImage) {
                                firstDocument = null
                                if (secondDocument != null) {
                                    list.add(secondDocument)
                                }
                                listVinDocuments.add(invalidId)
                                listVinDocuments.add(secondDocument?.documentId ?: invalidId)
                            } else {
                                secondDocument = null
                                if (firstDocument != null) {
                                    list.add(firstDocument)
                                }
                                listVinDocuments.add(firstDocument?.documentId ?: invalidId)
                                listVinDocuments.add(invalidId)
                            }

                            draftItem.vinDocuments = list
                            draftItem.setVinDocumentsIds(listVinDocuments)

                            realm.commitTransaction()

                            if (isFirstImage) {
                                // Called with no argument, which binds the slot as empty.
                                viewState.bindFirstPhoto()
                            } else {
                                viewState.bindSecondPhoto()
                            }
                        },
                        onError = { error ->
                            viewState.showVinRemovingError(error, documentId, isFirstImage)
                        }))
    }

    /**
     * Retry entry point, taking the uri and slot that showVinUploadError received.
     */
    fun reloadVinDocumentUploading(uri: Uri, isFirstImage: Boolean) {
        handleVinDocumentUploadingImage(uri, isFirstImage)
    }

    /**
     * Retry entry point, taking the id and slot that showVinRemovingError received.
     */
    fun reloadVinDocumentRemoving(documentId: Long, isFirstImage: Boolean) {
        handleVinDocumentRemoving(documentId, isFirstImage)
    }
}
