/*
 * Edits the pair of VIN documents attached to one stored advert. The advert is read from Realm
 * once at construction. Its documents and ids are copied into two lists that are rebuilt on each
 * change, with ids kept positional: index 0 for the first slot, index 1 for the second. Uploads go
 * through the repository, and successful results are copied into Realm and placed in a slot. Only
 * Next or Skip write the lists back to the advert, and every change replaces uiState before it is
 * pushed with sendStateToUi.
 */
package tj.somon.somontj.presentation.vin

import android.net.Uri
import com.aldenex.base.BaseViewModel
import io.reactivex.rxkotlin.subscribeBy
import io.realm.Realm
import io.realm.kotlin.where
import tj.somon.somontj.extension.toRealList
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.Vin
import tj.somon.somontj.model.repository.VinRepository
import tj.somon.somontj.model.system.SchedulersProvider
import tj.somon.somontj.presentation.vin.EditVinEvent.CancelUploadDocument
import tj.somon.somontj.presentation.vin.EditVinEvent.NextActionClick
import tj.somon.somontj.presentation.vin.EditVinEvent.PickDocument
import tj.somon.somontj.presentation.vin.EditVinEvent.RemoveDocument
import tj.somon.somontj.presentation.vin.EditVinEvent.RetryUploadDocument
import tj.somon.somontj.presentation.vin.EditVinEvent.SkipActionClick
import tj.somon.somontj.presentation.vin.EditVinState.UiState
import tj.somon.somontj.realm.SafeRealm

class EditVinViewModel(
    private val advertId: Int,
    private val vinRepository: VinRepository,
    private val schedulers: SchedulersProvider
) : BaseViewModel<EditVinEvent, EditVinState>() {

    private val realm: Realm = SafeRealm.get().realm()

    /**
     * Marks an empty slot in ids so each slot keeps its position even when it has no document.
     */
    private val invalidId = -1L
    private val advert = realm.where<AdItem>()
        .equalTo("id", advertId)
        .findFirst()
    /**
     * Holds the working list of documents; edits reach the advert only in the Next or Skip
     * transaction.
     */
    private val documents = (advert?.vinDocuments ?: emptyList<Vin>()).toMutableList()
    // Without stored ids, fall back to the ids of the first two stored documents
    private val ids = (advert?.vinDocumentIds ?: emptyList()).toMutableList()
        .ifEmpty {
            // For example, a single stored document with id 7 gives [7, -1], and no documents give
            // [-1, -1].
            mutableListOf(
                documents.firstOrNull()?.documentId ?: invalidId,
                documents.let { if(it.size > 1) it[1].documentId else invalidId },
            )
        }

    /**
     * These must be declared after ids and documents, because property initializers run in order
     * and getDefaultDocument reads both.
     */
    private var firstDocument = getDefaultDocument(true)
    private var secondDocument = getDefaultDocument(false)

    /**
     * This comes after both slots because isNextActionEnable reads them during initialization.
     */
    private var uiState = UiState(isNextActionEnable = isNextActionEnable(), firstDocument = firstDocument, secondDocument = secondDocument)

    /**
     * Finds a slot's document by matching the id at that slot's index against documents. It
     * returns null when ids has no such index or no document matches, as with ids [-1, -1].
     */
    private fun getDefaultDocument(isFirstDocument: Boolean = true): Vin? {
        val index = if(isFirstDocument) 0 else 1
        val id = ids.getOrNull(index) ?: return null
        return documents.firstOrNull { it.documentId == id }
    }

    override fun getDefaultScreenState(): EditVinState = uiState

    override fun processUIEvent(event: EditVinEvent) {
        when (event) {
            is PickDocument -> handleVinDocumentUploadingImage(event.uri, event.isFirstDocument)
            is RemoveDocument -> handleDocumentRemoving(event.isFirstDocument)
            is CancelUploadDocument -> handleCancelUploadDocument(event.isFirstDocument)
            is RetryUploadDocument -> event.uri?.let { handleVinDocumentUploadingImage(it, isFirstDocument = event.isFirstDocument) }
            // Skip empties both lists and writes the empty lists to the advert. When no advert was
            // found, the transaction changes nothing.
            SkipActionClick -> realm.executeTransaction {
                ids.clear()
                documents.clear()
                advert?.vinDocuments = documents.toRealList()
                advert?.setVinDocumentsIds(ids.toRealList())
            }
            // Next persists the current lists as they are, including -1 entries for empty slots.
            NextActionClick -> realm.executeTransaction {
                advert?.vinDocuments = documents.toRealList()
                advert?.setVinDocumentsIds(ids.toRealList())
            }
        }
    }

    /**
     * Both lists are rebuilt from the surviving slot, whose document is copied into Realm again.
     * Removing the first slot when the second slot has id 5 leaves ids [-1, 5].
     */
    private fun handleDocumentRemoving(isFirstDocument: Boolean) {
        realm.executeTransaction {
            ids.clear()
            documents.clear()
            if(isFirstDocument) {
                firstDocument = null
                secondDocument?.let { documents.add(realm.copyToRealm(it)) }
                ids.add(invalidId)
                ids.add(uiState.secondDocument?.documentId ?: invalidId)
            } else {
                secondDocument = null
                firstDocument?.let { documents.add(realm.copyToRealm(it)) }
                ids.add(firstDocument?.documentId ?: invalidId)
                ids.add(invalidId)
            }
            uiState = uiState.copy(isLoadingState = false, isNextActionEnable = isNextActionEnable(), firstDocument = firstDocument, secondDocument = secondDocument)
            sendStateToUi(uiState)
        }
    }

    /**
     * The upload runs on the io scheduler and its result is handled on the ui scheduler. An error
     * records the uri so a retry can resend it.
     */
    private fun handleVinDocumentUploadingImage(uri: Uri, isFirstDocument: Boolean) {
        vinRepository.sendVin(uri)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe {
                // The loading state is only shown, not kept in uiState
                sendStateToUi(uiState.copy(isLoadingState = true))
            }.subscribeBy(
                onError = { handleUploadDocumentError(isFirstDocument, uri) },
                onSuccess = { handleSuccessDocumentUploadingResult(isFirstDocument, it) }
            )
            .connect()
    }

    /**
     * Both lists are rebuilt so that documents lists the first slot before the second. Uploading
     * id 12 into the first slot while the second slot holds 5 gives ids [12, 5].
     */
    private fun handleSuccessDocumentUploadingResult(isFirstDocument: Boolean, document: Vin) {
        realm.executeTransaction {
            ids.clear()
            documents.clear()
            if(isFirstDocument) {
                firstDocument = realm.copyToRealm(document)
                documents.add(firstDocument!!)
                secondDocument?.let { documents.add(realm.copyToRealm(it)) }
                ids.add(document.documentId)
                ids.add(secondDocument?.documentId ?: invalidId)
            } else {
                secondDocument = realm.copyToRealm(document)
                firstDocument?.let { documents.add(realm.copyToRealm(it)) }
                documents.add(secondDocument!!)
                ids.add(firstDocument?.documentId ?: invalidId)
                ids.add(document.documentId)
            }
            // The slot is shown with the document as received. That slot's failed-upload uri is
            // cleared, and the other slot's uri is kept.
            uiState = uiState.copy(
                isLoadingState = false,
                isNextActionEnable = isNextActionEnable(),
                firstDocument = if(isFirstDocument) document else firstDocument,
                secondDocument = if(isFirstDocument) secondDocument else document,
                firstUploadDocumentUri = if(isFirstDocument) null else uiState.firstUploadDocumentUri,
                secondUploadDocumentUri = if(isFirstDocument) uiState.secondUploadDocumentUri else null
            )
            sendStateToUi(uiState)
        }
    }

    /**
     * The uri is stored on the slot that failed, and this is what a RetryUploadDocument event
     * carries back.
     */
    private fun handleUploadDocumentError(isFirstDocument: Boolean, uri: Uri?) {
        uiState = uiState.copy(
            firstUploadDocumentUri = if(isFirstDocument) uri else uiState.firstUploadDocumentUri,
            secondUploadDocumentUri = if(isFirstDocument) uiState.secondUploadDocumentUri else uri
        )
        sendStateToUi(uiState)
    }

    /**
     * Cancelling clears the slot and its retry uri in memory only; documents, ids and Realm are
     * left unchanged.
     */
    private fun handleCancelUploadDocument(isFirstDocument: Boolean) {
        firstDocument = if(isFirstDocument) null else firstDocument
        secondDocument = if(isFirstDocument.not()) null else secondDocument
        uiState = uiState.copy(
            isNextActionEnable = isNextActionEnable(),
            firstDocument = firstDocument,
            secondDocument = secondDocument,
            firstUploadDocumentUri = if(isFirstDocument) null else uiState.firstUploadDocumentUri,
            secondUploadDocumentUri = if(isFirstDocument) uiState.secondUploadDocumentUri else null
        )
        sendStateToUi(uiState)
    }

    /**
     * Next is enabled when at least one slot holds a document.
     */
    private fun isNextActionEnable() = firstDocument != null || secondDocument != null

    /**
     * Builds the view model for a given advert id.
     */
    interface Factory {
        fun create(advertId: Int): EditVinViewModel
    }
}
